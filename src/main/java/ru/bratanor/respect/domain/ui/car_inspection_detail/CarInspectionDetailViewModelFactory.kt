/*
 * Creates the ViewModel for the car inspection detail screen and hands it the user repository and
 * the screen arguments given to this factory.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.CarInspectionDetailArgs

class CarInspectionDetailViewModelFactory(
	private val userRepository: UserRepository,
	private val args: CarInspectionDetailArgs
) : ViewModelProvider.Factory{
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(CarInspectionDetailViewModel::class.java)){
			// The unchecked cast holds because the check above proves T is this class or one of
			// its supertypes.
			return CarInspectionDetailViewModel(userRepository, args) as T
		}
		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
