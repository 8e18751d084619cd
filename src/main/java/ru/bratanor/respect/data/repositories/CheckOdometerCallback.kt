/*
 * Turns the outcome of the odometer check request into one OpenShiftCheckOdometerResponse and
 * posts it to the repository's _checkOdometerResponse, so observers get a value for a success, an
 * HTTP error or a transport failure. Retrofit calls onResponse or onFailure, and both failure
 * paths go to repository.reportError together with the request body given to the constructor.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.OpenShiftCheckOdometerBody
import ru.bratanor.respect.data.remote.models.OpenShiftCheckOdometerResponse
import ru.bratanor.respect.utils.appLanguage

class CheckOdometerCallback(
    private val repository: UserRepository,
    private val body: OpenShiftCheckOdometerBody
): Callback<OpenShiftCheckOdometerResponse> {
    override fun onResponse(
        call: Call<OpenShiftCheckOdometerResponse>,
        response: Response<OpenShiftCheckOdometerResponse>
    ){
        // Only exactly 200 keeps the parsed body, and any other code, including other 2xx codes,
        // replaces it below. A 200 with no body posts null.
        var result = response.body()
        if (response.code() != 200) {
            val errorJson = repository.makeErrorResponse(response)
            // Message and timestamp come from the server's error JSON, while responseCode keeps
            // the real HTTP code, for example 404.
            result = OpenShiftCheckOdometerResponse(
                success = false,
                message = errorJson.getString("message"),
                timestamp = errorJson.getLong("timestamp"),
                responseCode = response.code()
            )
            repository.reportError(
                request = "car/check/odometer",
                responseCode = response.code(),
                filter = body.toStringBody(),
                answer = errorJson.getString("message")
            )
        }
        repository._checkOdometerResponse.postValue(result)
    }

    override fun onFailure(call: Call<OpenShiftCheckOdometerResponse>, t: Throwable) {
        repository.reportError(
            request ="car/check/odometer",
            responseCode = -1,
            filter = body.toStringBody(),
            answer = t.message.toString()
        )
        // No HTTP reply exists here, so the timestamp comes from the device clock and the code is
        // fixed at 480, while the report above uses -1.
        repository._checkOdometerResponse.postValue(
            OpenShiftCheckOdometerResponse(
                success =  false,
                message = (if(appLanguage == "ru")  "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") +  t.message,
                timestamp = Date().time,
                responseCode = 480
            )
        )    }
}
