/*
 * Converts the reply to an inspection-settings request into a CarInspectionSettingsResponse and
 * posts it to the repository's _carInspectionSettingsResponse holder. Each path posts once: a 200
 * body unchanged, an error reply rebuilt from its JSON message and timestamp, or a connection
 * failure with a localized message and code 480.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionSettingsResponse
import ru.bratanor.respect.utils.appLanguage

class CarInspectionSettingsCallback(private val repository: UserRepository) : Callback<CarInspectionSettingsResponse> {

    override fun onResponse(
        call: Call<CarInspectionSettingsResponse?>,
        response: Response<CarInspectionSettingsResponse?>
    ) {
        var res = response.body()
        if (response.code() != 200){
            val json = repository.makeErrorResponse(response)
            // Only status 200 counts as success. Any other code discards the body and uses the
            // fields from makeErrorResponse.
            res = CarInspectionSettingsResponse(isSuccess = false, message = json.getString("message"), serverTimestamp = json.getLong("timestamp"), errorCode = response.code())
        }
        repository._carInspectionSettingsResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionSettingsResponse?>, t: Throwable) {
        // The exception's message is appended after the localized text, so the final text reads as
        // the localized text followed by the exception's message.
        val res = CarInspectionSettingsResponse(
            isSuccess = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            serverTimestamp = Date().time,
            480
        )
        repository._carInspectionSettingsResponse.postValue(res)
    }

}
