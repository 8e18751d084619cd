/*
 * Converts the outcome of the active-tops Retrofit call into one ActiveTopsResponse and posts it
 * to repository._activeTopsResponse, so success, HTTP errors and connection failures reach
 * observers the same way. Both failure paths also log through repository.reportError under the
 * "tops/active/get" tag, along with the serialized request body.
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ActiveTopsBody
import ru.bratanor.respect.data.remote.models.ActiveTopsResponse
import ru.bratanor.respect.utils.appLanguage

class ActiveTopsCallback (private val repository: UserRepository, private val body: ActiveTopsBody): Callback<ActiveTopsResponse> {
    override fun onResponse(
        call: Call<ActiveTopsResponse>,
        response: Response<ActiveTopsResponse>
    ) {
        var activeTopsResponse = response.body()
        // Any code other than 200, other 2xx codes included, replaces the parsed body with a
        // failed response built from the error payload's message and timestamp plus the HTTP code.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            val message = errorResponse.getString("message")
            val timestamp = errorResponse.getLong("timestamp")
            activeTopsResponse = ActiveTopsResponse(false, message, timestamp, response.code())
            repository.reportError("tops/active/get", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._activeTopsResponse.postValue(activeTopsResponse)
    }

    override fun onFailure(call: Call<ActiveTopsResponse>, t: Throwable) {
        repository.reportError("tops/active/get", -1, body.toStringBody(), t.message.toString())
        // A connection failure gets status 480, the current time and a Russian or English message
        // chosen by appLanguage. The throwable's message is appended to that text, and shows as
        // "null" when it is absent.
        repository._activeTopsResponse.postValue(ActiveTopsResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            Date().time, 480))
    }
}
