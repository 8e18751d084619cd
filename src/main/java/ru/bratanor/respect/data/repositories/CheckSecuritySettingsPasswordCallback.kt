/*
 * Delivers the result of the security-settings password check to repository._checkPasswordResponse
 * as a CheckSecuritySettingsPasswordResponse. A 200 reply passes its parsed body through
 * unchanged. Any other status is rebuilt from the error JSON that repository.makeErrorResponse
 * extracts, and a failed call becomes a locally built failure object. Both of these failure cases
 * are also logged through reportError.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CheckSecuritySettingsPasswordBody
import ru.bratanor.respect.data.remote.models.CheckSecuritySettingsPasswordResponse
import ru.bratanor.respect.utils.appLanguage

class CheckSecuritySettingsPasswordCallback(
   private val repository: UserRepository,
   private val body: CheckSecuritySettingsPasswordBody
): Callback<CheckSecuritySettingsPasswordResponse> {
    override fun onResponse(
        call: Call<CheckSecuritySettingsPasswordResponse>,
        response: Response<CheckSecuritySettingsPasswordResponse>
    ){
        var result = response.body()
        if (response.code() != 200) {
            val errorJson = repository.makeErrorResponse(response)
            result = CheckSecuritySettingsPasswordResponse(
                success = false,
                message = errorJson.getString("message"),
                timestamp = errorJson.getLong("timestamp"),
                responseCode = response.code()
            )
            // The stored body is serialized with toStringBody and sent as the filter, so the error
            // report records which input was rejected next to the server's message.
            repository.reportError(
                request = "user/password/check",
                responseCode = response.code(),
                filter = body.toStringBody(),
                answer = errorJson.getString("message")
            )
        }
        repository._checkPasswordResponse.postValue(result)
    }

    override fun onFailure(call: Call<CheckSecuritySettingsPasswordResponse>, t: Throwable) {
        // t.message may be null, and toString() then yields the text "null" rather than throwing.
        repository.reportError(
            request ="user/password/check",
            responseCode = -1,
            filter = body.toStringBody(),
            answer = t.message.toString()
        )
        repository._checkPasswordResponse.postValue(
            CheckSecuritySettingsPasswordResponse(
                success =  false,
                message = (if(appLanguage == "ru")  "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ")+  t.message,
                timestamp = Date().time,
                responseCode = 480
            )
        )
    }
}
