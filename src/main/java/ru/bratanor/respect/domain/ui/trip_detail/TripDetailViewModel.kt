/*
 * Backs the trip detail screen. As soon as it is made, it asks UserRepository for the trip named
 * by its arguments. The screen reads the answer from the repository's LiveData through
 * getTripDetail().
 */
package ru.bratanor.respect.domain.ui.trip_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.TripDetailResponse
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.TripDetailArgs

class TripDetailViewModel(
    private val userRepository: UserRepository,
    args: TripDetailArgs
) : ViewModel() {

    private val tripDetail: LiveData<TripDetailResponse> = userRepository.tripDetailResponse
    private val _isLoading = MutableLiveData<Boolean>()

    fun getTripDetail(): LiveData<TripDetailResponse> = tripDetail
    fun isLoading(): LiveData<Boolean> = _isLoading

    /**
     * args is a constructor parameter, not a property, so it can only be read during construction.
     */
    init {
        getTripDetail(args.parkId, args.userId, args.tripId)
    }

    /**
     * Public, so the screen can reload with ids other than the ones the ViewModel was made with.
     */
    fun getTripDetail(parkId: String, userId: String, tripId: String) {
        // Cleared only by stopLoading, which the screen calls when the answer arrives.
        _isLoading.value = true
        viewModelScope.launch { userRepository.getTripDetail(parkId, userId, tripId) }
    }

    fun resetTripDetail() = userRepository.resetTripDetail()

    fun stopLoading() {
        _isLoading.value = false
    }
}
