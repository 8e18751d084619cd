/*
 * Handles the user/get/partner/program/data request for UserRepository and posts a
 * PartnerProgramResponse to _partnerProgramResponse in every case. The PartnerProgramBody passed
 * to the constructor is used only for reportError. That is called on non-200 replies with the
 * status code and on transport failures with -1. Failure objects here have four values: false, a
 * message, a timestamp and a code.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.PartnerProgramBody
import ru.bratanor.respect.data.remote.models.PartnerProgramResponse
import ru.bratanor.respect.utils.appLanguage

class PartnerProgramCallback(private val userRepository: UserRepository, private val body: PartnerProgramBody): Callback<PartnerProgramResponse> {
    override fun onResponse(
        call: Call<PartnerProgramResponse>,
        response: Response<PartnerProgramResponse>
    ) {
        var responseBody = response.body()
        // Exactly 200 posts body() unchanged. Any other code is rebuilt from the parsed error
        // body's "message" and "timestamp" keys.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val message = json.getString("message")
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            responseBody = PartnerProgramResponse(false, message, errorTimestamp, code)
            // The error is reported only after the failure object is built; the post below happens
            // for both outcomes.
            userRepository.reportError("user/get/partner/program/data", code, body.toStringBody(), message)
        }
        userRepository._partnerProgramResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<PartnerProgramResponse>, t: Throwable) {
        // Reports -1 with t.message converted by toString, so a missing message is logged as
        // "null".
        userRepository.reportError("user/get/partner/program/data", -1, body.toStringBody(), t.message.toString())
        // The user text is Russian when appLanguage is "ru", English otherwise, followed by
        // t.message. The timestamp is the local clock and the code is 480.
        userRepository._partnerProgramResponse.postValue(
            PartnerProgramResponse(
                false,
                (if(appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message ,
                Date().time,
                480
            )
        )
    }
}
