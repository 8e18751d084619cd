/*
 * Creates ChangeCarViewModel with the repository and ChangeCarArgs it holds, for a
 * ViewModelProvider.
 */
package ru.bratanor.respect.domain.ui.change_car

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ChangeCarArgs

class ChangeCarViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ChangeCarArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ChangeCarViewModel or any supertype of it is accepted; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChangeCarViewModel::class.java)) {
            return ChangeCarViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
