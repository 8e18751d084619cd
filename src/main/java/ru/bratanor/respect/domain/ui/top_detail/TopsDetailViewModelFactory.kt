/*
 * Builds TopDetailViewModel from the repository and arguments given to this factory.
 * ViewModelProvider calls create only when its store has no instance yet.
 */
package ru.bratanor.respect.domain.ui.top_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopDetailArgs

class TopsDetailViewModelFactory(
    private val repo: UserRepository,
    private val args: TopDetailArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TopDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TopDetailViewModel(repo, args) as T
        }
        // Reached for any class that TopDetailViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
