/*
 * Lets ViewModelProvider build a ReplenishBalanceViewModel, whose constructor needs the user
 * repository and the top-up arguments passed in here.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs

class ReplenishBalanceViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ReplenishBalanceArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReplenishBalanceViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ReplenishBalanceViewModel(userRepository, args) as T
        }
        // Reached for any class that ReplenishBalanceViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
