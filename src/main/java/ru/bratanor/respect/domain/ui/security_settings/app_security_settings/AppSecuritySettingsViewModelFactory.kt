/*
 * Builds AppSecuritySettingsViewModel with both repositories and the screen args, because
 * ViewModelProvider cannot supply constructor parameters itself. A request for any other class
 * throws IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.security_settings.app_security_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.data.repositories.UserRepository

class AppSecuritySettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val args: AppSecuritySettingsArgs,
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(AppSecuritySettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AppSecuritySettingsViewModel(userRepository, authRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
