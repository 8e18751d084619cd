/*
 * Completes the request that confirms a news record as read and posts a ConfirmReadNewsResponse to
 * repository._confirmReadNewsResponse. On status 200 the server's parsed body is passed on.
 * Otherwise, or when the call itself fails, a response with success=false is built locally and the
 * failure is logged through reportError under park/set/news/record/confirm.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ConfirmReadNewsBody
import ru.bratanor.respect.data.remote.models.ConfirmReadNewsResponse
import ru.bratanor.respect.utils.appLanguage

class ConfirmReadNewsCallback(
    private val repository: UserRepository,
    private val body: ConfirmReadNewsBody
): Callback<ConfirmReadNewsResponse> {
    override fun onResponse(call: Call<ConfirmReadNewsResponse>, response: Response<ConfirmReadNewsResponse>) {
        // This is a var because the non-200 branch overwrites it, and the single postValue at the
        // end serves both paths.
        var result = response.body()
        if (response.code() != 200) {
            val errorJson = repository.makeErrorResponse(response)
            result = ConfirmReadNewsResponse(
                success = false,
                message = errorJson.getString("message"),
                timestamp = errorJson.getLong("timestamp"),
                responseCode = response.code()
            )
            repository.reportError(
                request = "park/set/news/record/confirm",
                responseCode = response.code(),
                filter = body.toStringBody(),
                answer = errorJson.getString("message")
            )
        }
        repository._confirmReadNewsResponse.postValue(result)
    }

    override fun onFailure(call: Call<ConfirmReadNewsResponse>, t: Throwable) {
        repository.reportError(
            request ="park/set/news/record/confirm",
            responseCode = -1,
            filter = body.toStringBody(),
            answer = t.message.toString()
        )
        // The connection-error sentence and the exception's own message are joined into one text.
        // responseCode 480 and the current device time fill the remaining fields.
        repository._confirmReadNewsResponse.postValue(
            ConfirmReadNewsResponse(
                success =  false,
                message = (if(appLanguage == "ru")  "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ")+ t.message,
                timestamp = Date().time,
                responseCode = 480
            )
        )
    }
}
