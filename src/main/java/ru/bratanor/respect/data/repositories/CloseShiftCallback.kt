/*
 * Handles the reply to the close-shift request and publishes a CloseShiftResponse through
 * repository._closeShiftResponse. A status of 200 forwards the parsed body. Other statuses and
 * connection failures are turned into a success=false response and reported under the endpoint
 * path user/shift/close.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CloseShiftBody
import ru.bratanor.respect.data.remote.models.CloseShiftResponse
import ru.bratanor.respect.utils.appLanguage

class CloseShiftCallback(
   private val repository: UserRepository,
   private val body: CloseShiftBody
): Callback<CloseShiftResponse> {
    override fun onResponse(call: Call<CloseShiftResponse>, response: Response<CloseShiftResponse>) {
        var result = response.body()
        if (response.code() != 200) {
            // The error body is parsed only on the non-200 path and then read twice, once for the
            // posted message and once for the report.
            val errorJson = repository.makeErrorResponse(response)
            result = CloseShiftResponse(
                success = false,
                message = errorJson.getString("message"),
                timestamp = errorJson.getLong("timestamp"),
                responseCode = response.code()
            )
            repository.reportError(
                request = "user/shift/close",
                responseCode = response.code(),
                filter = body.toStringBody(),
                answer = errorJson.getString("message")
            )
        }
        repository._closeShiftResponse.postValue(result)
    }

    override fun onFailure(call: Call<CloseShiftResponse>, t: Throwable) {
        // A responseCode of -1 marks in the report that no HTTP status was received.
        repository.reportError(
            request ="user/shift/close",
            responseCode = -1,
            filter = body.toStringBody(),
            answer = t.message.toString()
        )
        repository._closeShiftResponse.postValue(
            CloseShiftResponse(
                success =  false,
                message = (if(appLanguage == "ru")  "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ")+ t.message,
                timestamp = Date().time,
                responseCode = 480
            )
        )    }
}
