/*
 * Delivers the result of the user/get/cabinet/accounts request to UserRepository. Every outcome
 * becomes a ParkUserDetailResponse posted to _parkUserDetailResponse. The request body is kept so
 * that non-200 replies and transport failures can be passed to reportError together with the
 * serialized body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ParkUserDetailBody
import ru.bratanor.respect.data.remote.models.ParkUserDetailResponse
import ru.bratanor.respect.utils.appLanguage

class ParkUserDetailCallback(private val userRepository: UserRepository, private val body: ParkUserDetailBody): Callback<ParkUserDetailResponse> {
    override fun onResponse(
        call: Call<ParkUserDetailResponse>, response: Response<ParkUserDetailResponse>) {
        var responseBody = response.body()
        // Success means exactly code 200. In that case body() is posted as is, without being
        // checked for null.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val message = json.getString("message")
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            responseBody = ParkUserDetailResponse(false, message, errorTimestamp, null, code)
            // The server's own message is reported here. onFailure reports the throwable's message
            // instead.
            userRepository.reportError("user/get/cabinet/accounts", code, body.toStringBody(), message)
        }
        userRepository._parkUserDetailResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<ParkUserDetailResponse>, t: Throwable) {
        // Code -1 separates transport failures from HTTP statuses in reportError. A null t.message
        // is reported as the text "null".
        userRepository.reportError("user/get/cabinet/accounts", -1, body.toStringBody(), t.message.toString())
        // The shown text is Russian when appLanguage is "ru" and English otherwise, followed by
        // t.message. When t.message is null, Kotlin concatenation appends "null".
        userRepository._parkUserDetailResponse.postValue(
            ParkUserDetailResponse(
                false,
                (if(appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message ,
                Date().time,
                null,
                480
            )
        )
    }
}
