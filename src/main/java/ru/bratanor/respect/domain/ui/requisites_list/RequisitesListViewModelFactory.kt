/*
 * Builds RequisitesListViewModel from the repository and arguments held by this factory.
 * ViewModelProvider calls create only when its store does not yet hold an instance.
 */
package ru.bratanor.respect.domain.ui.requisites_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RequisitesListArgs

class RequisitesListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: RequisitesListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RequisitesListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RequisitesListViewModel(userRepository, args) as T
        }
        // Reached for any class that is neither RequisitesListViewModel nor one of its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
