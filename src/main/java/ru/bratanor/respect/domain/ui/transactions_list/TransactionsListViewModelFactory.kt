/*
 * Builds TransactionsListViewModel with the shared UserRepository and screen arguments for
 * ViewModelProvider.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TransactionsListArgs

class TransactionsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: TransactionsListArgs
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class or any supertype requested, so the
        // unchecked cast to T holds; any other class raises IllegalArgumentException.
        return if (modelClass.isAssignableFrom(TransactionsListViewModel::class.java)) {
            TransactionsListViewModel(userRepository, args) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
