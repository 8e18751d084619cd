/*
 * Supplies PartnerProgramFullStatsViewModel with a repository and navigation args, which a
 * no-argument factory cannot provide.
 */
package ru.bratanor.respect.domain.ui.partner_program.full_stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PartnerProgramFullStatsArgs

class PartnerProgramFullStatsViewModelFactory(
    private val userRepository: UserRepository,
    private val fullStatsArgs: PartnerProgramFullStatsArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts the view model's class or any supertype of it, and any other requested
        // class throws.
        if (modelClass.isAssignableFrom(PartnerProgramFullStatsViewModel::class.java)) {
            return PartnerProgramFullStatsViewModel(userRepository, fullStatsArgs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
