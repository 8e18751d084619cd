/*
 * Posts the waybills list result to repository._waybillsListResponse for both server replies and
 * failed calls. Unlike the other list callbacks here, it takes no request body and never calls
 * reportError, so errors reach observers but are not reported.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.WaybillsListResponse
import ru.bratanor.respect.utils.appLanguage

class WaybillsListCallback constructor(private val repository: UserRepository) :
    Callback<WaybillsListResponse> {
    override fun onResponse(
        call: Call<WaybillsListResponse>,
        response: Response<WaybillsListResponse>
    ) {
        var responseBody = response.body()
        // Any code but 200 swaps the parsed body for a failure response with the server's message
        // and timestamp and a null fourth argument.
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            responseBody = WaybillsListResponse(
                false, errorResponse.getString("message"), errorResponse.getLong("timestamp"),
                null, response.code()
            )
        }
        repository._waybillsListResponse.postValue(responseBody)
    }

    /**
     * The message language follows appLanguage, and the timestamp is taken from Date() at the
     * moment of failure.
     */
    override fun onFailure(call: Call<WaybillsListResponse>, t: Throwable) {
        repository._waybillsListResponse.postValue(
            WaybillsListResponse(
                false,
                if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                else
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}",
                Date().time, null, 480
            )
        )
    }
}
