/*
 * Gives ViewModelProvider a RequestPayoutViewModel built from the repository and arguments held by
 * this factory. The default factory can only call constructors that take no arguments.
 */
package ru.bratanor.respect.domain.ui.request_payout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RequestPayoutArgs

class RequestPayoutViewModelFactory(
    private val userRepository: UserRepository,
    private val args: RequestPayoutArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The check accepts RequestPayoutViewModel or any of its supertypes, which keeps the
            // unchecked cast to T valid; any other class throws.
            modelClass.isAssignableFrom(RequestPayoutViewModel::class.java) -> {
                RequestPayoutViewModel(userRepository, args) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
