/*
 * Converts the reply to a create-inspection request into a CarInspectionCreateResponse and posts
 * it to the repository's _carInspectionCreateResponse holder. A 200 body goes through unchanged.
 * Error replies and connection failures are normalized into the same type with isSuccess false, so
 * observers need only one code path.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionCreateResponse
import ru.bratanor.respect.utils.appLanguage

class CarInspectionCreateCallback(private val repository: UserRepository) : Callback<CarInspectionCreateResponse> {

    override fun onResponse(
        call: Call<CarInspectionCreateResponse?>,
        response: Response<CarInspectionCreateResponse?>
    ) {
        var res = response.body()
        if (response.code() != 200){
            val json = repository.makeErrorResponse(response)
            // message and timestamp are read with getString and getLong, so the error JSON is
            // expected to contain both keys.
            res = CarInspectionCreateResponse(isSuccess = false, message = json.getString("message"), serverTimestamp = json.getLong("timestamp"), errorCode = response.code())
        }
        repository._carInspectionCreateResponse.postValue(res)

    }

    override fun onFailure(call: Call<CarInspectionCreateResponse?>, t: Throwable) {
        // The value 480 marks failures in which no HTTP status was received. The fourth
        // constructor argument is given by position.
        val res = CarInspectionCreateResponse(
            isSuccess = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            serverTimestamp = Date().time,
            480
        )
        repository._carInspectionCreateResponse.postValue(res)
    }

}
