/*
 * Lets ViewModelProvider create a ProfileSettingsViewModel with the repository and navigation
 * arguments. Constructing that ViewModel starts its loads at once.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ProfileSettingsArgs

class ProfileSettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ProfileSettingsArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileSettingsViewModel::class.java)) {
            // The suppression covers only this return; the cast holds because the check above
            // passed.
            @Suppress("UNCHECKED_CAST")
            return ProfileSettingsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
