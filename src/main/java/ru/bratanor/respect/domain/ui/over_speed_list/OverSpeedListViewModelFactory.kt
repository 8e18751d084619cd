/*
 * Builds OverSpeedListViewModel for ViewModelProvider from the shared repository. Any class the
 * model can't be assigned to is refused with IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.over_speed_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.OverSpeedListArgs

class OverSpeedListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: OverSpeedListArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel also passes this check and receives this model.
        if (modelClass.isAssignableFrom(OverSpeedListViewModel::class.java)) {
            return OverSpeedListViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
