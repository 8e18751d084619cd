/*
 * Lets a ViewModelProvider build TopsListViewModel with the repository and TopsListArgs it needs,
 * because a no-argument factory cannot supply these constructor parameters.
 */
package ru.bratanor.respect.domain.ui.tops_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopsListArgs

class TopsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: TopsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TopsListViewModel::class.java)) {
            // The unchecked cast holds because the check above confirmed that T can take a
            // TopsListViewModel. Any other class throws.
            return TopsListViewModel(userRepository, args) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
