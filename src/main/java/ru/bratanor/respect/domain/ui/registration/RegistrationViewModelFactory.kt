/*
 * Builds a RegistrationViewModel from the given AuthRepository for ViewModelProvider. Any class
 * that RegistrationViewModel cannot be assigned to makes create throw IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.AuthRepository

class RegistrationViewModelFactory(private val authRepository: AuthRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(RegistrationViewModel::class.java))
            RegistrationViewModel(authRepository) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
