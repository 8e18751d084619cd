/*
 * Converts the payout-commission reply into a PayoutCommissionResponse and posts it to
 * UserRepository's _payoutCommissionResponse. A 200 reply is forwarded unchanged. Other statuses
 * use the error body's message and timestamp, and transport failures use a localized connection
 * message. Nothing goes to reportError.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.PayoutCommissionResponse
import ru.bratanor.respect.utils.appLanguage

class PayoutCommissionCallback(private val userRepository: UserRepository): Callback<PayoutCommissionResponse> {
    override fun onResponse(
        call: Call<PayoutCommissionResponse>,
        response: Response<PayoutCommissionResponse>
    ) {
        var responseBody = response.body()
        // Success is only status 200. Every other code, including other 2xx values, produces a
        // failure object.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val message = json.getString("message")
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            // The two nulls leave both payload positions empty, so a failure carries only false,
            // the message, the timestamp and the code.
            responseBody = PayoutCommissionResponse(false, message, null, errorTimestamp, null, code)
        }
        userRepository._payoutCommissionResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<PayoutCommissionResponse>, t: Throwable) {
        // The code is the fixed 480 and the timestamp is the current device time. The text is
        // Russian for appLanguage "ru" and English otherwise, with t.message appended.
        userRepository._payoutCommissionResponse.postValue(
            PayoutCommissionResponse(
                false,
                (if(appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message ,
                null,
                Date().time,
                null,
                480
            )
        )
    }
}
