/*
 * Creates AddNewPayoutRequisitesViewModel with the repository and arguments given to the factory,
 * so the view model can take constructor parameters.
 */
package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs

class AddNewPayoutRequisitesViewModelFactory(
    private val userRepository: UserRepository,
    private val args: AddNewPayoutRequisitesArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this view model class or a supertype of it is built; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(AddNewPayoutRequisitesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddNewPayoutRequisitesViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
