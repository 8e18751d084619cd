/*
 * Builds PhotocontrolDetailViewModel with the repository and arguments given at construction, so a
 * ViewModelProvider can create it with parameters.
 */
package ru.bratanor.respect.domain.ui.photocontrol_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs

class PhotocontrolDetailViewModelFactory(private val userRepository: UserRepository, private val args: PhotocontrolDetailArgs) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejecting every other class makes the unchecked cast below unable to fail.
        if (!modelClass.isAssignableFrom(PhotocontrolDetailViewModel::class.java)) throw IllegalArgumentException("Unknown ViewModel class")
        return PhotocontrolDetailViewModel(userRepository, args) as T
    }
}
