/*
 * Builds ParksListViewModel for ViewModelProvider from the shared repository and refuses every
 * class the model can't be assigned to.
 */
package ru.bratanor.respect.domain.ui.parks_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository

class ParksListViewModelFactory(private val userRepository: UserRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ParksListViewModel::class.java)) {
            // The suppression covers only the return; the isAssignableFrom check above makes the
            // cast hold.
            @Suppress("UNCHECKED_CAST")
            return ParksListViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
