/*
 * Handles the user/get/cabinets request. Every outcome is posted to UserRepository's
 * _parksListResponse as a ParksListResponse. Non-200 replies and transport failures are also
 * logged through reportError with the ParksListBody serialized by toStringBody. Observers tell
 * failures apart by the false first argument and the code.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ParksListBody
import ru.bratanor.respect.data.remote.models.ParksListResponse
import ru.bratanor.respect.utils.appLanguage

class ParksListCallback(private val userRepository: UserRepository, private val body: ParksListBody): Callback<ParksListResponse> {
    override fun onResponse(call: Call<ParksListResponse>, response: Response<ParksListResponse>) {
        var responseBody = response.body()
        // Only status 200 posts the deserialized body. Any other status, including other 2xx
        // codes, builds a failure object.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val message = json.getString("message")
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            // Both payload positions are null in a failure object; only the message, timestamp and
            // code are filled.
            responseBody = ParksListResponse(false, message, null, null, errorTimestamp, code)
            userRepository.reportError("user/get/cabinets", code, body.toStringBody(), message)
        }
        userRepository._parksListResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<ParksListResponse>, t: Throwable) {
        // reportError runs before posting, with -1 as the code because there is no HTTP status.
        // The message is t.message, which becomes "null" when absent.
        userRepository.reportError("user/get/cabinets", -1, body.toStringBody(), t.message.toString())
        // The connection message is chosen by appLanguage, and the code is the fixed 480 with the
        // device's current time.
        userRepository._parksListResponse.postValue(
            ParksListResponse(
                false,
                (if(appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message ,
                null,
                null,
                Date().time,
                480
            )
        )
    }
}
