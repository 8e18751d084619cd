/*
 * Delivers the outcome of the auto-registration list request to repository._autoRegListResponse as
 * one AutoRegListResponse, whether the server answered 200, answered with an error, or could not
 * be reached. Unlike the callbacks that hold a request body, nothing here is reported through
 * repository.reportError.
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.AutoRegListResponse
import ru.bratanor.respect.utils.appLanguage

class AutoRegListCallback (private val repository: UserRepository): Callback<AutoRegListResponse> {
    override fun onResponse(
        call: Call<AutoRegListResponse>,
        response: Response<AutoRegListResponse>
    ) {
        var autoRegListResponse = response.body()
        // On a non-200 code the fourth constructor argument is null, and only the message,
        // timestamp and HTTP code come from the error payload.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            val message = errorResponse.getString("message")
            val timestamp = errorResponse.getLong("timestamp")
            autoRegListResponse = AutoRegListResponse(false, message, timestamp, null, response.code())
        }
        repository._autoRegListResponse.postValue(autoRegListResponse)
    }

    override fun onFailure(call: Call<AutoRegListResponse>, t: Throwable) {
        repository._autoRegListResponse.postValue(AutoRegListResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            Date().time, null, 480))
    }
}
