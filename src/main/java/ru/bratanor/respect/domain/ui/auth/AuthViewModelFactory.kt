/*
 * Builds AuthViewModel from the given repository and args for ViewModelProvider; requesting any
 * other class throws IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.AuthRepository

class AuthViewModelFactory(
    private val authRepository: AuthRepository,
    private val args: AuthArgs
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AuthViewModel::class.java))
            // The unchecked cast holds because the class check above passed.
            AuthViewModel(authRepository, args) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
