/*
 * Lets ViewModelProvider build a RentalAgreementDetailViewModel from the user repository and the
 * screen arguments passed in here, because the view model's constructor takes both; the provider
 * calls create only when its owner has no instance yet.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs

class RentalAgreementDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: RentalAgreementDetailArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the detail view model class or any supertype of it, such as
        // ViewModel itself; any other requested class reaches the exception below.
        if (modelClass.isAssignableFrom(RentalAgreementDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RentalAgreementDetailViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
