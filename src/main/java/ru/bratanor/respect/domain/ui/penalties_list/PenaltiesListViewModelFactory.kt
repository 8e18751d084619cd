/*
 * Lets ViewModelProvider build a PenaltiesListViewModel from the repository it is given. Any other
 * requested class makes create throw IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.penalties_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PenaltiesListArgs

/**
 * The screen loads the list itself with the args' ids, so the ViewModel needs only the repository.
 */
class PenaltiesListViewModelFactory(
    private val repository: UserRepository,
    private val args: PenaltiesListArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for ViewModel itself or another supertype, so
        // the unchecked cast below holds for every class that passes.
        if (modelClass.isAssignableFrom(PenaltiesListViewModel::class.java)) {
            return PenaltiesListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
