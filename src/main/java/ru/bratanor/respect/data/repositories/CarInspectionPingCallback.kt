/*
 * Converts the reply to an inspection ping into a CarInspectionPingResponse and posts it to the
 * repository's _carInspectionPingResponse holder. A 200 body passes through. Other codes are
 * rebuilt from the error JSON, and transport failures become a localized connection message with
 * code 480.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionPingResponse
import ru.bratanor.respect.utils.appLanguage

class CarInspectionPingCallback(private val repository: UserRepository) : Callback<CarInspectionPingResponse> {

    override fun onResponse(
        call: Call<CarInspectionPingResponse?>,
        response: Response<CarInspectionPingResponse?>
    ) {
        var res = response.body()
        if (response.code() != 200){
            val json = repository.makeErrorResponse(response)
            // errorCode keeps the actual HTTP status, for example 500, so it can be told apart
            // from the 480 used in onFailure.
            res = CarInspectionPingResponse(isSuccess = false, message = json.getString("message"), serverTimestamp = json.getLong("timestamp"), errorCode = response.code())
        }
        repository._carInspectionPingResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionPingResponse?>, t: Throwable) {
        // The timestamp is taken from the device clock because there is no server reply to read
        // one from.
        val res = CarInspectionPingResponse(
            isSuccess = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            serverTimestamp = Date().time,
            errorCode = 480
        )
        repository._carInspectionPingResponse.postValue(res)
    }

}
