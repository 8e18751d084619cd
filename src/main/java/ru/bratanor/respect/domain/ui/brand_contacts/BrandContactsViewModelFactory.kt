/*
 * Gives ViewModelProvider a BrandContactsViewModel built with the given UserRepository.
 */
package ru.bratanor.respect.domain.ui.brand_contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository

class BrandContactsViewModelFactory(private val userRepository: UserRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class not assignable from BrandContactsViewModel is refused with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(BrandContactsViewModel::class.java)) {
            // The check above makes this unchecked cast hold.
            @Suppress("UNCHECKED_CAST")
            return BrandContactsViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
