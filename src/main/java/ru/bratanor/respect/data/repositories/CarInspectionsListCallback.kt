/*
 * Delivers the car inspections list result to the repository's _carInspectionsListResponse
 * whichever way the call ends, copying the server's message and timestamp on error replies.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionsListResponse
import ru.bratanor.respect.utils.appLanguage

class CarInspectionsListCallback(private val repository: UserRepository) : retrofit2.Callback<CarInspectionsListResponse> {
    override fun onResponse(
        call: Call<CarInspectionsListResponse>,
        response: Response<CarInspectionsListResponse>
    ) {
        var carInspectionsListResponse = response.body()

        if (response.code() != 200) {
            // For any code other than 200 the body is dropped, and message and timestamp are read
            // under those keys from the object makeErrorResponse returns.
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            // Arguments are positional: success flag false, server message, server timestamp, then
            // the real HTTP code.
            carInspectionsListResponse = CarInspectionsListResponse(false, message, timeStamp, statusCode)
        }

        repository._carInspectionsListResponse.postValue(carInspectionsListResponse)
    }

    /**
     * When the call ends without a usable reply, the message is a Russian or English prefix chosen
     * by appLanguage equal to ru, plus t.message, the timestamp comes from the device clock, and
     * the status code is the constant 480.
     */
    override fun onFailure(call: Call<CarInspectionsListResponse>, t: Throwable) {
        repository._carInspectionsListResponse.postValue(
            CarInspectionsListResponse(
                false,
                (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
                else "Some internet connection problem.  Check the connection or try again later! ")
                        + t.message,
                Date().time,
                480
            )
        )
    }
}
