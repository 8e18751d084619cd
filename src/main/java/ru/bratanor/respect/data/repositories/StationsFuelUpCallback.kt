/*
 * Stores the FuelUp station list in the local database and publishes it as domain stations on the
 * repository's _stationsListDomain. onResponse first records the status and any error text. Then,
 * on an IO coroutine and only for status 200 with a body, it clears the FuelUp station table. Each
 * station's location, fuels and columns are flattened into '#' and '*' delimited strings, and the
 * row is inserted and converted to StationInfoDomain. The update time is saved under
 * "last_update". The NetworkResponse is posted in every onResponse case, but its list is filled
 * only on success, and a transport failure posts code 480 with a localized message.
 */
package ru.bratanor.respect.data.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse
import ru.bratanor.respect.data.remote.models_fuels.StationInfoFuelUp
import ru.bratanor.respect.domain.models.StationInfoDomain
import ru.bratanor.respect.utils.appLanguage

class StationsFuelUpCallback(private val repository: FuelsRepository) :
    Callback<List<StationInfoFuelUp>> {

    override fun onResponse(
        call: Call<List<StationInfoFuelUp>>,
        response: Response<List<StationInfoFuelUp>>
    ) {

        val responseBody =
            response.body()
        val responseList: MutableList<StationInfoDomain> = mutableListOf()
        val responseDomain: NetworkResponse<List<StationInfoDomain>> =
            NetworkResponse()

        responseDomain.code = response.code()
        if (response.code() != 200) {
            responseDomain.errorMessage = response.errorBody()?.string()
        }

        // Database work runs off the callback thread, which is why the result is published with
        // postValue.
        CoroutineScope(Dispatchers.IO).launch {
            if (response.code() == 200 && responseBody != null) {
                // Deleting first drops stations missing from the new list; a 200 reply with an
                // empty list leaves the table empty and posts an empty list.
                repository.database.getFuelUpDao().deleteStations()
                responseBody.forEach {
                    // Example: lat 55.7 and lon 37.6 give "55.7#37.6".
                    val stationLocation = "${it.location.lat}#${it.location.lon}"
                    var stationColumnsString = ""
                    var stationFuelsString = ""

                    // Fuels are stored as "id#name" entries separated by '*'
                    if (it.fuels != null) {
                        it.fuels.forEachIndexed { ind, fuel ->
                            val currentFuelInfo =
                                if (ind == it.fuels.size - 1) "${fuel.id}#${fuel.name}"
                                else "${fuel.id}#${fuel.name}*"
                            // The fuel entries go into the fuels field. Example: fuels (1,"A")
                            // and (2,"B") give "1#A*2#B".
                            stationFuelsString += currentFuelInfo
                        }
                    }

                    // Columns are stored as "column#fuel#fuel" entries, each followed by '*'
                    if (it.columns != null) {
                        // Example: column "1" with fuels ["92","95"] adds "1#92#95*" and column
                        // "2" with no fuels adds "2*", so unlike the fuels string this one ends
                        // with '*'.
                        it.columns.forEach { fs ->
                            val fsKey =
                                if (fs.value.fuels.isNotEmpty()) fs.key + "#" else fs.key
                            stationColumnsString += fsKey
                            fs.value.fuels.forEachIndexed { ind, fls ->
                                stationColumnsString += if (ind == fs.value.fuels.size - 1) fls
                                else "$fls#"
                            }
                            stationColumnsString += "*"
                        }
                    }


                    // Missing postPay and takeOffBefore values are stored as false.
                    val currentStation = StationDbFuelUp(
                        stationId = it.id,
                        name = it.name,
                        address = it.address,
                        fuels = stationFuelsString,
                        location = stationLocation,
                        postpay = it.postPay ?: false,
                        enable = it.enable,
                        takeBefore = it.takeOffBefore ?: false,
                        columns = stationColumnsString
                    )
                    // The domain entry is converted from the same row that is inserted, so both
                    // carry identical flattened strings.
                    responseList.add(currentStation.toStationDomain())
                    repository.database.getFuelUpDao().insertStation(currentStation)
                }
                // The timestamp is written only after every station has been inserted.
                repository.sharedPreferences.edit().putLong("last_update", System.currentTimeMillis()).apply()
                responseDomain.response = responseList
            }
            repository._stationsListDomain.postValue(responseDomain)
        }
    }

    override fun onFailure(call: Call<List<StationInfoFuelUp>>, t: Throwable) {
        val messageString =
            if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "                  else "Some internet connection problem.  Check the connection or try again later! "
        val responseDomain: NetworkResponse<List<StationInfoDomain>> = NetworkResponse(480, null, messageString+t.message)
        repository._stationsListDomain.postValue(responseDomain)
    }

}
