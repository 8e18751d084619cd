/*
 * Builds AuthVerificationViewModel from the repository and screen args held by the factory, for
 * use with ViewModelProvider.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.AuthRepository

class AuthVerificationViewModelFactory(
    private val authRepository: AuthRepository,
    private val args: AuthVerificationArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that AuthVerificationViewModel can be assigned to gets a new
        // instance; other classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(AuthVerificationViewModel::class.java))
            return AuthVerificationViewModel(
                authRepository = authRepository,
                args = args
            ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
