/*
 * Builds AccessCodeViewModel with the given AuthRepository for a ViewModelProvider and refuses any
 * other requested class.
 */
package ru.bratanor.respect.domain.ui.access_code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.AuthRepository

class AccessCodeViewModelFactory(private val authRepository: AuthRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of AccessCodeViewModel; an unrelated class
        // throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(AccessCodeViewModel::class.java))
            AccessCodeViewModel(authRepository) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
