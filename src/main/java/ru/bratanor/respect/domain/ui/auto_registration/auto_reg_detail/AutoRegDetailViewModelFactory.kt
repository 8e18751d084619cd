/*
 * Creates AutoRegDetailViewModel with the repository and the detail arguments, which a default
 * ViewModel factory cannot pass.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.AutoRegDetailArgs

class AutoRegDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: AutoRegDetailArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any class that AutoRegDetailViewModel neither equals nor extends throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(AutoRegDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AutoRegDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
