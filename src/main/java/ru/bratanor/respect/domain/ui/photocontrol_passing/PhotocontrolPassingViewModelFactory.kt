/*
 * Supplies ViewModelProvider with a PhotocontrolPassingViewModel built from the stored repository
 * and navigation arguments. The ViewModel uses those arguments at once to request settings.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs

class PhotocontrolPassingViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PhotocontrolPassingArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that PhotocontrolPassingViewModel is not assignable to is rejected with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PhotocontrolPassingViewModel::class.java)) {
            return PhotocontrolPassingViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
