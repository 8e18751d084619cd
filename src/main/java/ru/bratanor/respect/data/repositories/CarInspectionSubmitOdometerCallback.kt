/*
 * Reports the result of submitting an odometer reading during car inspection by posting one
 * CarInspectionSubmitOdometerResponse to _carInspectionSubmitOdometerResponse. HTTP replies and
 * transport failures both end in a single postValue, so an observer only has to check success,
 * code and message.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.CarInspectionSubmitOdometerResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class CarInspectionSubmitOdometerCallback(private val repository: UserRepository): Callback<CarInspectionSubmitOdometerResponse> {
    override fun onResponse(
        call: Call<CarInspectionSubmitOdometerResponse>,
        response: Response<CarInspectionSubmitOdometerResponse>
    ) {
        val res: CarInspectionSubmitOdometerResponse?
        if(response.code() == 200) {
            res = response.body()
        } else {
            val errorObj = repository.makeErrorResponse(response)
            res = CarInspectionSubmitOdometerResponse(
                success = false,
                message = (errorObj.getString("message")),
                timestamp = errorObj.getLong("timestamp"),
                code = response.code()
            )
        }
        // res can be null here, when a 200 reply carries no body, so observers must handle a null
        // value.
        repository._carInspectionSubmitOdometerResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionSubmitOdometerResponse>, t: Throwable) {
        // Failure carries the fixed code 480 and a client-side timestamp, and no payload from the
        // server. The Russian or English text is picked by comparing appLanguage with
        // UserLanguage.ru.name.
        repository._carInspectionSubmitOdometerResponse.postValue(
            CarInspectionSubmitOdometerResponse(
                success = false,
                message = if(appLanguage == UserLanguage.ru.name) {
                    "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                } else {
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}"
                },
                timestamp = Date().time,
                code = 480
            )
        )
    }
}
