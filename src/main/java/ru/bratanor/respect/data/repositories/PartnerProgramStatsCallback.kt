/*
 * Turns the partner-program statistics reply into a PartnerProgramStatsResponse posted to
 * UserRepository's _partnerProgramStatsResponse. A 200 reply is posted as deserialized. Other
 * statuses and transport failures become failure objects with a message, a timestamp and a code.
 * No error is reported here.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.PartnerProgramStatsResponse
import ru.bratanor.respect.utils.appLanguage

class PartnerProgramStatsCallback(private val userRepository: UserRepository): Callback<PartnerProgramStatsResponse> {
    override fun onResponse(
        call: Call<PartnerProgramStatsResponse>,
        response: Response<PartnerProgramStatsResponse>
    ) {
        var responseBody = response.body()
        // For example, a 500 reply becomes (false, server message, server timestamp, 500) and is
        // posted in place of the body.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val message = json.getString("message")
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            responseBody = PartnerProgramStatsResponse(false, message, errorTimestamp, code)
        }
        userRepository._partnerProgramStatsResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<PartnerProgramStatsResponse>, t: Throwable) {
        // Without any HTTP reply, the code is the fixed 480 and the timestamp is Date().time. The
        // connection text depends on appLanguage and ends with t.message, or "null" when it is
        // absent.
        userRepository._partnerProgramStatsResponse.postValue(
            PartnerProgramStatsResponse(
                false,
                (if(appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message ,
                Date().time,
                480
            )
        )
    }
}
