/*
 * Supplies ViewModelProvider with a RentalAgreementViewModel built from the stored repository and
 * arguments. Any class that is not a supertype of it is rejected with IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.rental_agreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RentalAgreementArgs

class RentalAgreementViewModelFactory(
    private val userRepository: UserRepository,
    private val args: RentalAgreementArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RentalAgreementViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RentalAgreementViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
