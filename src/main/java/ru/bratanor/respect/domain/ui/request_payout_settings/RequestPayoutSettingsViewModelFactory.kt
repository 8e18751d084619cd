/*
 * Lets ViewModelProvider build a RequestPayoutSettingsViewModel, because its constructor needs the
 * user repository and the settings arguments passed in here.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs

class RequestPayoutSettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: RequestPayoutSettingsArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RequestPayoutSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RequestPayoutSettingsViewModel(userRepository, args) as T
        }
        // Any class that RequestPayoutSettingsViewModel cannot be assigned to lands here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
