/*
 * Lets the ViewModel provider build the stations ViewModel with its repository, args and icon,
 * which the provider cannot supply itself. create answers only when FuelStationsListViewModel fits
 * the requested class and throws for any other.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.BitmapDescriptor
import ru.bratanor.respect.data.repositories.FuelsRepository
import ru.bratanor.respect.domain.models.FuelStationsListArgs

class FuelStationsListViewModelFactory(
    private val repository: FuelsRepository,
    private val args: FuelStationsListArgs,
    private val stationIcon: BitmapDescriptor?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FuelStationsListViewModel::class.java)) {
            // The cast holds because the check above proved that T is a supertype of the class
            // being built.
            @Suppress("UNCHECKED_CAST")
            return FuelStationsListViewModel(repository, args, stationIcon) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
