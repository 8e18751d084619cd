/*
 * Turns each outcome of a Retrofit call for the car inspection cars list into one
 * CarInspectionCarsListResponse posted to the repository's _carInspectionCarsListResponse, so
 * observers get a value on success, on a server error and on a transport failure. onResponse
 * passes the body through or rebuilds it from the error payload, and onFailure builds one from the
 * exception.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionCarsListResponse
import ru.bratanor.respect.utils.appLanguage

class CarInspectionCarsListCallback(private val repository: UserRepository) : retrofit2.Callback<CarInspectionCarsListResponse> {
    override fun onResponse(
        call: Call<CarInspectionCarsListResponse>,
        response: Response<CarInspectionCarsListResponse>
    ) {
        var carInspectionCarsListResponse = response.body()

        // Only exactly 200 counts as success, so a 201 or 204 also lands here and is rebuilt from
        // the error payload.
        if (response.code() != 200) {
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            carInspectionCarsListResponse = CarInspectionCarsListResponse(false, message, timeStamp, statusCode)
        }

        repository._carInspectionCarsListResponse.postValue(carInspectionCarsListResponse)
    }

    /**
     * A non-null message ending gets appended after the localized prefix, and a null t.message
     * appends the text null, since String plus a nullable value calls toString.
     */
    override fun onFailure(call: Call<CarInspectionCarsListResponse>, t: Throwable) {
        repository._carInspectionCarsListResponse.postValue(
            CarInspectionCarsListResponse(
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
