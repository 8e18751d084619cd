/*
 * Turns a station list response into StationDb rows and domain stations, and maps both stored
 * station kinds, StationDb and StationDbFuelUp, to StationInfoDomain. saveStationsBz writes each
 * parsed station both to the DAO and to the caller's list, then posts the caller's
 * NetworkResponse. The two toStationDomain functions read the '#'- and '*'-joined strings back
 * through coordinate and decodeFuels, so writing and reading must agree on those separators.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Response
import ru.bratanor.respect.data.db.models.benzuber.StationDb
import ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse
import ru.bratanor.respect.domain.models.FuelInfoDomain
import ru.bratanor.respect.domain.models.StationInfoDomain

/**
 * A Benzuber station as its raw JSON reads: "id" (number), "name", "city", "address",
 * "location" {"lat", "lon"}, "fuels" [{"id", "name"}], "postpay", "enable", "orderBefore",
 * "takeBefore".
 */
typealias StationInfo = Map<String, Any?>

/**
 * On a 200 with a body, replaces the stored Benzuber stations with these (fuels kept as "id#name"
 * joined by '*', location as "lat#lon", as FuelUp stations are) and puts them in responseDomain;
 * posts responseDomain either way. Stations without a numeric id are skipped.
 */
fun saveStationsBz(
    response: Response<Any>,
    responseBody: List<StationInfo>?,
    repository: FuelsRepository,
    responseDomain: NetworkResponse<List<StationInfoDomain>>,
    responseList: MutableList<StationInfoDomain>
) {
    if (response.code() == 200 && responseBody != null) {
        val dao = repository.database.getBenzuberDao()
        // Old rows are removed only once a 200 with a body has arrived, so a failed call keeps the
        // previous stations.
        dao.deleteStations()
        responseBody.forEach {
            // The id is read through its text and a Double, so 12, 12.0 and "12" all give 12L, and
            // a fractional id such as 12.7 is truncated to 12.
            val id = it["id"]?.toString()?.toDoubleOrNull()?.toLong() ?: return@forEach
            // A missing or non-map location is written as "null#null", which coordinate later
            // reads back as 0.0, 0.0.
            val location = it["location"] as? Map<*, *>
            val fuels = (it["fuels"] as? List<*>).orEmpty().mapNotNull { fuel ->
                (fuel as? Map<*, *>)?.let { f -> "${f["id"]}#${f["name"]}" }
            }
            val station = StationDb(
                stationId = id,
                name = it["name"]?.toString().orEmpty(),
                city = it["city"]?.toString().orEmpty(),
                address = it["address"]?.toString().orEmpty(),
                fuels = fuels.joinToString("*"),
                location = "${location?.get("lat")}#${location?.get("lon")}",
                postpay = it["postpay"] == true,
                enable = it["enable"] == true,
                orderBefore = it["orderBefore"] == true,
                takeBefore = it["takeBefore"] == true
            )
            // responseList is only appended to, so anything the caller put in it beforehand stays
            // in the posted result.
            responseList.add(station.toStationDomain())
            dao.insertStation(station)
        }
        // The timestamp is written only on this successful path.
        repository.sharedPreferences.edit().putLong("last_update", System.currentTimeMillis()).apply()
        responseDomain.response = responseList
    }
    repository._stationsListDomain.postValue(responseDomain)
}

/**
 * Takes the index-th '#' part as a Double: "55.7#37.6" gives 55.7 for 0 and 37.6 for 1, and a
 * missing or non-numeric part gives 0.0.
 */
private fun coordinate(location: String, index: Int): Double =
    location.split("#").getOrNull(index)?.toDoubleOrNull() ?: 0.0

/** "id#name" entries joined by '*', as AzsMarkerItem.fuelsToString writes them. */
private fun decodeFuels(fuels: String): List<FuelInfoDomain> =
    fuels.split("*").filter { it.contains('#') }.map { FuelInfoDomain(it.substringBefore('#'), it.substringAfter('#')) }

/**
 * StationDb holds no column data, so columns is always null for these stations.
 */
fun StationDb.toStationDomain() = StationInfoDomain(
    id = stationId.toString(),
    name = name,
    address = address,
    latitude = coordinate(location, 0),
    longitude = coordinate(location, 1),
    fuels = decodeFuels(fuels),
    columns = null,
    orderBefore = orderBefore,
    takeBefore = takeBefore,
    enabled = enable
)

/**
 * fuels holds the fuels ("id#name" joined by '*') and columns the columns ("name#fuelId#fuelId*"),
 * as StationsFuelUpCallback stores them.
 */
fun StationDbFuelUp.toStationDomain() = StationInfoDomain(
    id = stationId,
    name = name,
    address = address,
    latitude = coordinate(location, 0),
    longitude = coordinate(location, 1),
    fuels = decodeFuels(fuels),
    columns = columns.split("*").filter { it.isNotEmpty() }.associate {
        // Example: "A#1#2*B#3*" gives A to [1, 2] and B to [3]; if a column name repeats, its last
        // entry wins.
        val parts = it.split("#")
        parts[0] to parts.drop(1)
    },
    orderBefore = false,
    takeBefore = takeBefore,
    enabled = enable
)
