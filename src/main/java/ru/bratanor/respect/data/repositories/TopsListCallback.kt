/*
 * Handles the asynchronous result of the tops list request and always ends by posting one
 * TopsListResponse to repository._topsListResponse, whether the server answered or the call
 * failed. The request body is kept only so that errors can be logged through
 * repository.reportError under the "tops/list/get" label.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.TopsListBody
import ru.bratanor.respect.data.remote.models.TopsListResponse
import ru.bratanor.respect.utils.appLanguage

class TopsListCallback constructor(private val repository: UserRepository, private val body: TopsListBody) :
    Callback<TopsListResponse> {
    override fun onResponse(call: Call<TopsListResponse>, response: Response<TopsListResponse>) {
        var responseBody = response.body()
        // Anything other than exactly 200 takes this path. The parsed body is replaced by a
        // failure response built from the error payload's message and timestamp.
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            responseBody = TopsListResponse(
                false, errorResponse.getString("message"), errorResponse.getLong("timestamp"),
                response.code()
            )
            repository.reportError(
                "tops/list/get",
                response.code(), body.toStringBody(), errorResponse.getString("message")
            )
        }
        repository._topsListResponse.postValue(responseBody)
    }

    /**
     * Reached when no HTTP response arrived. The report uses -1 as the code, and the posted
     * response carries the local clock time and the fixed code 480.
     */
    override fun onFailure(call: Call<TopsListResponse>, t: Throwable) {
        repository.reportError("tops/list/get", -1, body.toStringBody(), t.message.toString())
        repository._topsListResponse.postValue(
            TopsListResponse(
                false,
                if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                else
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}",
                Date().time, 480
            )
        )
    }
}
