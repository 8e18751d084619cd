/*
 * Delivers the trip stats response to repository._tripDetailResponse, first reporting every
 * non-200 reply and every transport failure under "user/trip/stats". Retrofit calls only one of
 * the two methods per request, and each path posts a TripDetailResponse, so observers get a value
 * either way.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.TripDetailBody
import ru.bratanor.respect.data.remote.models.TripDetailResponse
import ru.bratanor.respect.utils.appLanguage

class TripDetailCallback(
    private val repository: UserRepository,
    val body: TripDetailBody
) : Callback<TripDetailResponse> {
    override fun onResponse(
        call: Call<TripDetailResponse>,
        response: Response<TripDetailResponse>
    ) {
        var responseBody = response.body()
        if (response.code() != 200) {
            // The error payload's "message" is read twice, once for the posted response and once
            // for the report.
            val errorResponse = repository.makeErrorResponse(response)
            responseBody = TripDetailResponse(
                false, errorResponse.getString("message"), errorResponse.getLong("timestamp"),
                response.code()
            )
            repository.reportError(
                "user/trip/stats",
                response.code(), body.toStringBody(), errorResponse.getString("message")
            )
        }
        // postValue hands the value to LiveData observers on the main thread, so a later post made
        // before delivery can replace this one.
        repository._tripDetailResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<TripDetailResponse>, t: Throwable) {
        // t.message.toString() turns a missing message into the text null instead of failing.
        repository.reportError("user/trip/stats", -1, body.toStringBody(), t.message.toString())
        repository._tripDetailResponse.postValue(
            TripDetailResponse(
                false,
                if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                else
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}",
                Date().time, 480
            )
        )
    }
}
