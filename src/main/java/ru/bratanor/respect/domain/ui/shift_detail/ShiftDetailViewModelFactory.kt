/*
 * Supplies ViewModelProvider with a ShiftDetailViewModel built from the repository and shift
 * arguments it holds, because that ViewModel has no no-argument constructor.
 */
package ru.bratanor.respect.domain.ui.shift_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ShiftDetailArgs

class ShiftDetailViewModelFactory(
        private val userRepository: UserRepository,
        private val args: ShiftDetailArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ShiftDetailViewModel or a supertype such as ViewModel, and any unrelated
        // class throws below.
        if (modelClass.isAssignableFrom(ShiftDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ShiftDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
