/*
 * Builds CarInspectionViewModel with the given repository and arguments, so the view model gets
 * constructor parameters.
 */
package ru.bratanor.respect.domain.car_inspection.master

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.CarInspectionArgs

class CarInspectionViewModelFactory(
    private val userRepository: UserRepository,
    private val carInspectionArgs: CarInspectionArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class assignable from CarInspectionViewModel gets a new instance through an
        // unchecked cast. Every other class throws.
        if (modelClass.isAssignableFrom(CarInspectionViewModel::class.java)) {
            return CarInspectionViewModel(userRepository, carInspectionArgs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
