/*
 * Maps the outcome of the sign-documents request onto a ParkUserDetailSignDocumentsResponse and
 * posts it to UserRepository's _parkUserDetailSignDocumentsResponse. A 200 reply passes through
 * unchanged. Any other status is rebuilt from the error body's message and timestamp, and a
 * transport failure gets a localized connection message. Neither path calls reportError.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsResponse
import ru.bratanor.respect.utils.appLanguage

class ParkUserDetailSignDocumentsCallback(private val userRepository: UserRepository): Callback<ParkUserDetailSignDocumentsResponse> {
    override fun onResponse(
        call: Call<ParkUserDetailSignDocumentsResponse>,
        response: Response<ParkUserDetailSignDocumentsResponse>
    ) {
        var responseBody = response.body()
        // For a non-200 reply such as 403, the posted object carries false, the server's message
        // and timestamp, no payload and code 403.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val message = json.getString("message")
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            responseBody = ParkUserDetailSignDocumentsResponse(false, message, errorTimestamp, null, code)
        }
        userRepository._parkUserDetailSignDocumentsResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<ParkUserDetailSignDocumentsResponse>, t: Throwable) {
        // The timestamp is the device's current epoch milliseconds and the code is the fixed 480.
        // The message is Russian for appLanguage "ru" and English otherwise, with t.message
        // appended.
        userRepository._parkUserDetailSignDocumentsResponse.postValue(
            ParkUserDetailSignDocumentsResponse(
                false,
                (if(appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message ,
                Date().time,
                null,
                480
            )
        )
    }
}
