/*
 * Creates TopsViewModel from the repository and TopsArgs held by this factory, when
 * ViewModelProvider has none stored.
 */
package ru.bratanor.respect.domain.ui.tops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopsArgs

class TopsViewModelFactory(
    private val repository: UserRepository,
    private val args: TopsArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TopsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TopsViewModel(repository, args) as T
        }
        // Any class that is not assignable from TopsViewModel is refused here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
