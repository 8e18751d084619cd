/*
 * Turns the repository's station list into cluster items for the map, filtered by the selected
 * fuels. readItems keeps the last list it received, so updateSelectedFuelsFilter can re-filter
 * without a new request. Both paths rebuild the algorithm's item set from scratch while holding
 * its lock.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse
import ru.bratanor.respect.data.repositories.FuelsRepository
import ru.bratanor.respect.domain.models.AzsMarkerItem
import ru.bratanor.respect.domain.models.FuelStationsListArgs
import ru.bratanor.respect.domain.models.StationInfoDomain

/**
 * The stations of args' service as map markers in [algorithm], less those that pour none of the
 * fuels in [fuelSelectedFuelsFilter] (fuel ids, the filter views' tags) while it is not empty.
 */
class FuelStationsListViewModel(
    private val repository: FuelsRepository,
    args: FuelStationsListArgs,
    private val stationIcon: BitmapDescriptor?
) : ViewModel() {

    /**
     * This is the repository's own LiveData rather than a copy, so an answer to a request started
     * by getAzsStations arrives here.
     */
    val stationsListDomain: LiveData<NetworkResponse<List<StationInfoDomain>>> = repository.stationsListDomain

    /** The screen gives it its size before the cluster manager uses it. */
    val algorithm = NonHierarchicalViewBasedAlgorithm<AzsMarkerItem>(0, 0)

    var fuelSelectedFuelsFilter: List<String> = emptyList()
        private set

    private var stations: List<StationInfoDomain> = emptyList()

    fun getAzsStations(apiKey: String, service: String, isUpdate: Boolean = false) =
        repository.getAzsStations(apiKey, service, isUpdate)

    fun readItems(stations: List<StationInfoDomain>?) {
        // A null list is kept as empty, so a later filter change clears the map instead of
        // failing.
        this.stations = stations.orEmpty()
        // Example: with the filter ["95"], a station pouring fuels with ids "92" and "95" stays,
        // while one pouring only "92" is dropped. An empty filter keeps every station.
        val shown = this.stations.filter { station ->
            fuelSelectedFuelsFilter.isEmpty() || station.fuels.any { it.id in fuelSelectedFuelsFilter }
        }
        // The clear and the add happen under the algorithm's lock, and the finally block releases
        // it even if building a marker throws. A reader taking the same lock therefore sees either
        // the old set or the new one, never a mix.
        algorithm.lock()
        try {
            algorithm.clearItems()
            algorithm.addItems(shown.map {
                val marker = MarkerOptions().position(LatLng(it.latitude, it.longitude)).title(it.name)
                    .snippet(it.address).icon(stationIcon)
                AzsMarkerItem(it.id, it.address, it.name, it.orderBefore, it.takeBefore, it.fuels, marker, it.columns)
            })
        } finally {
            algorithm.unlock()
        }
    }

    fun updateSelectedFuelsFilter(fuels: List<String>) {
        // The list is copied, so later changes to the caller's list cannot alter the filter. The
        // kept stations are then filtered again under the new selection.
        fuelSelectedFuelsFilter = fuels.toList()
        readItems(stations)
    }
}
