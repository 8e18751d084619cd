/*
 * Hands ViewModelProvider a TripDetailViewModel built from this factory's repository and
 * TripDetailArgs. That ViewModel starts its trip request in its constructor, so each call to
 * create sends one request.
 */
package ru.bratanor.respect.domain.ui.trip_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TripDetailArgs

class TripDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: TripDetailArgs
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TripDetailViewModel::class.java)) {
            return TripDetailViewModel(userRepository, args) as T
        }
        // Any other class is refused.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
