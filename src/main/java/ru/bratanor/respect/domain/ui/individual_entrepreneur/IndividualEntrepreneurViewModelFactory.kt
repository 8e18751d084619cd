/*
 * Creates the IndividualEntrepreneurViewModel for a ViewModelProvider, passing it the repository
 * and args given to this factory, so every instance it builds gets that same pair.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs

class IndividualEntrepreneurViewModelFactory(
    private val userRepository: UserRepository,
    private val args: IndividualEntrepreneurArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for a supertype such as ViewModel itself, so such a request
        // gets this view model too.
        if (modelClass.isAssignableFrom(IndividualEntrepreneurViewModel::class.java)) {
            return IndividualEntrepreneurViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
