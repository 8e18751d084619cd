/*
 * Lets a ViewModelProvider build TripsListViewModel with a UserRepository, which it needs because
 * that view model takes a constructor argument.
 */
package ru.bratanor.respect.domain.ui.trips_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TripsListArgs

class TripsListViewModelFactory(
    private val userRepository: UserRepository,
    private val tripsListArgs: TripsListArgs
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts TripsListViewModel or any supertype of it, and the cast that
        // follows is unchecked.
        if (modelClass.isAssignableFrom(TripsListViewModel::class.java)) {
            return TripsListViewModel(userRepository) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
