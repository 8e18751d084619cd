/*
 * Retrofit callback for the trips list request that posts one TripsListResponse to
 * repository._tripsListResponse for each call. Non-200 replies are rebuilt from the error payload,
 * and failures get a local connection message. Both cases are reported under "user/get/trips"
 * together with the serialized request body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.TripsListBody
import ru.bratanor.respect.data.remote.models.TripsListResponse
import ru.bratanor.respect.utils.appLanguage

class TripsListCallback(
    private val repository: UserRepository,
    val body: TripsListBody
) : Callback<TripsListResponse> {
    override fun onResponse(
        call: Call<TripsListResponse>,
        response: Response<TripsListResponse>
    ) {
        var responseBody = response.body()
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            // The fourth argument is null on error responses, so only the status flag, message,
            // timestamp and code are filled.
            responseBody = TripsListResponse(
                false, errorResponse.getString("message"), errorResponse.getLong("timestamp"),
                null, response.code()
            )
            repository.reportError(
                "user/get/trips",
                response.code(), body.toStringBody(), errorResponse.getString("message")
            )
        }
        repository._tripsListResponse.postValue(responseBody)
    }

    /**
     * Covers cases with no HTTP reply. The report code is -1, while the posted response uses code
     * 480 and the device time.
     */
    override fun onFailure(call: Call<TripsListResponse>, t: Throwable) {
        repository.reportError("user/get/trips", -1, body.toStringBody(), t.message.toString())
        repository._tripsListResponse.postValue(
            TripsListResponse(
                false,
                if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                else
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}",
                Date().time, null, 480
            )
        )
    }
}
