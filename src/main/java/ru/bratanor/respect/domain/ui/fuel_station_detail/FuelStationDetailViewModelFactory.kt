/*
 * Creates FuelStationDetailViewModel with the repository and arguments it holds, for a
 * ViewModelProvider; building it starts the station load at once.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.respect.data.repositories.FuelsRepository
import ru.bratanor.respect.domain.models.FuelStationDetailArgs

class FuelStationDetailViewModelFactory(
    private val repository: FuelsRepository,
    private val args: FuelStationDetailArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for FuelStationDetailViewModel or a supertype of it is accepted; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FuelStationDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FuelStationDetailViewModel(repository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
