/*
 * Creates CarInspectionsListViewModel with the repository and arguments it holds, for a
 * ViewModelProvider.
 */
package ru.bratanor.respect.domain.ui.car_inspections_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.CarInspectionsListArgs

class CarInspectionsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: CarInspectionsListArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for this class or any supertype of it succeed; any
        // unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CarInspectionsListViewModel::class.java)) {
            return CarInspectionsListViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
