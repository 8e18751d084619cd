/*
 * Builds OpenShiftViewModel with its repository and args for the ViewModel provider. create throws
 * IllegalArgumentException for any other class.
 */
package ru.bratanor.respect.domain.ui.open_shift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.OpenShiftArgs

class OpenShiftViewModelFactory(
    private val userRepository: UserRepository,
    private val args: OpenShiftArgs
) : ViewModelProvider.Factory {
    /**
     * The suppression covers the whole function; the cast is sound only because of the
     * isAssignableFrom check that precedes it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OpenShiftViewModel::class.java)) {
            return OpenShiftViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
