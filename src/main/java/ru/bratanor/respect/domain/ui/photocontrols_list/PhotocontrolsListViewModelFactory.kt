/*
 * Builds PhotocontrolsListViewModel instances for ViewModelProvider, passing each one the
 * repository and list arguments captured at construction; any other requested class is rejected.
 */
package ru.bratanor.respect.domain.ui.photocontrols_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs

class PhotocontrolsListViewModelFactory(private val userRepository: UserRepository, private val args: PhotocontrolsListArgs)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches PhotocontrolsListViewModel or any supertype of it, such as ViewModel; any
            // other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(PhotocontrolsListViewModel::class.java) -> {
                PhotocontrolsListViewModel(userRepository, args) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
