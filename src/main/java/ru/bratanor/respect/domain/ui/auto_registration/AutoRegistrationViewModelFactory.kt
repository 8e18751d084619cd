/*
 * Supplies AutoRegistrationViewModel instances to a ViewModelProvider. Each is built from the
 * UserRepository and AutoRegistrationArgs fixed when the factory is made.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

class AutoRegistrationViewModelFactory(
    private val userRepository: UserRepository,
    private val args: AutoRegistrationArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for AutoRegistrationViewModel and for any supertype of it, such as
        // ViewModel. Any other class falls through to the IllegalArgumentException.
        if (modelClass.isAssignableFrom(AutoRegistrationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AutoRegistrationViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
