/*
 * Builds PayoutsListViewModel for ViewModelProvider with the shared repository and the screen
 * arguments. Any class the model can't be assigned to is refused.
 */
package ru.bratanor.respect.domain.ui.payouts_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PayoutsListArgs

class PayoutsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PayoutsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for the model and its supertypes, so asking for ViewModel also yields this
        // model.
        if (modelClass.isAssignableFrom(PayoutsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PayoutsListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
