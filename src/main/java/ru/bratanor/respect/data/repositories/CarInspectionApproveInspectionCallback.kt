/*
 * Converts the reply to an approve-inspection request into a
 * CarInspectionApproveInspectionResponse and posts it to the repository's
 * _carInspectionApproveInspection holder. Both callbacks post exactly once, so observers see a
 * value for success, server error and connection failure alike.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionApproveInspectionResponse
import ru.bratanor.respect.utils.appLanguage

class CarInspectionApproveInspectionCallback(private val repository: UserRepository) : Callback<CarInspectionApproveInspectionResponse> {

    override fun onResponse(
        call: Call<CarInspectionApproveInspectionResponse?>,
        response: Response<CarInspectionApproveInspectionResponse?>
    ) {
        var res = response.body()
        if (response.code() != 200){
            val json = repository.makeErrorResponse(response)
            // For example, a 403 reply whose error JSON holds message "m" and timestamp 5 is
            // posted as success false, "m", 5, code 403.
            res = CarInspectionApproveInspectionResponse(success = false, message = json.getString("message"), timestamp = json.getLong("timestamp"), code = response.code())
        }
        repository._carInspectionApproveInspection.postValue(res)

    }

    override fun onFailure(call: Call<CarInspectionApproveInspectionResponse?>, t: Throwable) {
        // The fourth argument is positional, and timestamp here is the device clock rather than a
        // server value. The message is the localized text followed by the exception's message, or
        // "null" when it has none.
        val res = CarInspectionApproveInspectionResponse(
            success = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            timestamp = Date().time,
            480
        )
        repository._carInspectionApproveInspection.postValue(res)
    }

}
