/*
 * Builds PayoutSettingsViewModel for ViewModelProvider, passing the shared repository and the
 * screen arguments that the view model reads in init.
 */
package ru.bratanor.respect.domain.ui.payout_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PayoutSettingsArgs

class PayoutSettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PayoutSettingsArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches the model or any supertype of it, such as ViewModel; any other class falls
        // through to the exception below.
        if (modelClass.isAssignableFrom(PayoutSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PayoutSettingsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
