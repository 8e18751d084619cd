/*
 * Builds TopupHistoryViewModel with the repository and arguments its constructor needs. Any other
 * requested class throws IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.topup_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TopupHistoryArgs

@Suppress("UNCHECKED_CAST")
class TopupHistoryViewModelFactory(private val userRepository: UserRepository, private val args: TopupHistoryArgs) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TopupHistoryViewModel::class.java)) {
            // The cast holds because the check above shows that T is a supertype of
            // TopupHistoryViewModel.
            return TopupHistoryViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
