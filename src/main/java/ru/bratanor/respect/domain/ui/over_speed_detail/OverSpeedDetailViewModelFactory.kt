/*
 * Builds OverSpeedDetailViewModel for ViewModelProvider from the shared repository and the screen
 * arguments held by this factory. Any class the model can't be assigned to is refused.
 */
package ru.bratanor.respect.domain.ui.over_speed_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.OverSpeedDetailArgs

class OverSpeedDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: OverSpeedDetailArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true for a supertype such as ViewModel itself, which then receives this
        // model.
        if (modelClass.isAssignableFrom(OverSpeedDetailViewModel::class.java)) {
            return OverSpeedDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
