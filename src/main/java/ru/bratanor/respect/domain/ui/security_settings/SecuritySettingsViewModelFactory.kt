/*
 * Builds SecuritySettingsViewModel from a repository and arguments given to this factory's
 * constructor, so a ViewModelProvider can create a view model whose constructor takes parameters.
 */
package ru.bratanor.respect.domain.ui.security_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.SecuritySettingsArgs

class SecuritySettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: SecuritySettingsArgs,

    ) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of SecuritySettingsViewModel, such as
        // ViewModel itself, is requested; any other class falls through to the exception.
        if (modelClass.isAssignableFrom(SecuritySettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SecuritySettingsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
