/*
 * Posts the outcome of the car settings change request to the repository's
 * _changeCarSettingsResponse. A 200 reply forwards the parsed body, any other code yields a failed
 * response built from the error payload, and a transport failure yields one with a localized
 * message.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChangeCarSettingsResponse
import ru.bratanor.respect.utils.appLanguage

class ChangeCarSettingsCallback(private val repository: UserRepository) : retrofit2.Callback<ChangeCarSettingsResponse> {
    override fun onResponse(call: Call<ChangeCarSettingsResponse>, response: Response<ChangeCarSettingsResponse>) {
        // On status 200 this parsed body is posted unchanged, with no check of its fields.
        var changeCarSettingsResponse = response.body()

        if (response.code() != 200) {
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            // The fourth constructor argument is null on both failure paths; only flag, message,
            // timestamp and status code are filled.
            changeCarSettingsResponse = ChangeCarSettingsResponse(false, message, timeStamp, null, statusCode)
        }

        repository._changeCarSettingsResponse.postValue(changeCarSettingsResponse)
    }

    /**
     * The timestamp here is Date().time in device milliseconds, not a server value, and 480 is
     * passed as the status code.
     */
    override fun onFailure(call: Call<ChangeCarSettingsResponse>, t: Throwable) {
        repository._changeCarSettingsResponse.postValue(
            ChangeCarSettingsResponse(
                false,
                (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
                else "Some internet connection problem.  Check the connection or try again later! ")
                        + t.message,
                Date().time,
                null,
                480
            )
        )
    }
}
