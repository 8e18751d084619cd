/*
 * Lets a ViewModel provider create a ParkUserDetailViewModel from the repository and arguments
 * given to this factory, refusing any other class.
 */
package ru.bratanor.respect.domain.ui.park_user_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ParkUserDetailArgs

class ParkUserDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ParkUserDetailArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for ParkUserDetailViewModel or any supertype, so the unchecked cast to
        // T holds.
        if (modelClass.isAssignableFrom(ParkUserDetailViewModel::class.java)) {
            return ParkUserDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
