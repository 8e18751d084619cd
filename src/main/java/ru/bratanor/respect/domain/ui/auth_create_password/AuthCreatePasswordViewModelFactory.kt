/*
 * Builds AuthCreatePasswordViewModel for a ViewModelProvider, handing it the repository and screen
 * arguments given to this factory. Any other requested class throws IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.AuthRepository

class AuthCreatePasswordViewModelFactory(
    private val authRepository: AuthRepository,
    private val args: AuthCreatePasswordArgs
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast below is sound only because this check runs first.
        if (modelClass.isAssignableFrom(AuthCreatePasswordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AuthCreatePasswordViewModel(authRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
