/*
 * Turns the outcome of a car inspection submit call into one CarInspectionSubmitResponse and posts
 * it to the repository's _carInspectionSubmitResponse. Success, server errors and connection
 * failures all reach observers through that same value, told apart by success and code.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.CarInspectionSubmitResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class CarInspectionSubmitCallback(private val repository: UserRepository): Callback<CarInspectionSubmitResponse> {
    override fun onResponse(
        call: Call<CarInspectionSubmitResponse>,
        response: Response<CarInspectionSubmitResponse>
    ) {
        val res: CarInspectionSubmitResponse?
        if(response.code() == 200) {
            res = response.body()
        } else {
            val errorObj = repository.makeErrorResponse(response)
            res = CarInspectionSubmitResponse(
                success = false,
                message = (errorObj.getString("message")),
                timestamp = errorObj.getLong("timestamp"),
                code = response.code()
            )
        }
        repository._carInspectionSubmitResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionSubmitResponse>, t: Throwable) {
        // With no server reply, the timestamp comes from the local clock and the fixed code 480 is
        // used. The message language follows appLanguage, and the throwable's message is appended;
        // when it has none, Kotlin's string template shows "null".
        repository._carInspectionSubmitResponse.postValue(
            CarInspectionSubmitResponse(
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
