/*
 * Builds ShiftsListViewModel with the given repository and args, so ViewModelProvider can create a
 * ViewModel that takes constructor arguments.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ShiftsListArgs

class ShiftsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ShiftsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(ShiftsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ShiftsListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
