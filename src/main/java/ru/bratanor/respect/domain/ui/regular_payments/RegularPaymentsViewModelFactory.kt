/*
 * Creates a RegularPaymentsViewModel with the repository and navigation arguments when
 * ViewModelProvider asks for it. Any unrelated class is rejected with IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.regular_payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RegularPaymentsArgs

class RegularPaymentsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: RegularPaymentsArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype such as ViewModel also passes this check.
        if (modelClass.isAssignableFrom(RegularPaymentsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegularPaymentsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
