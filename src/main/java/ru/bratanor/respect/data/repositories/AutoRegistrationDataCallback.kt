/*
 * Publishes the result of the auto-registration data request as a single
 * AutoRegistrationDataResponse on repository._autoRegistrationDataResponse. Retrofit routes HTTP
 * replies to onResponse and transport errors to onFailure. Both failure branches put null in the
 * data slot and do not call reportError.
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.AutoRegistrationDataResponse
import ru.bratanor.respect.utils.appLanguage

class AutoRegistrationDataCallback (private val repository: UserRepository): Callback<AutoRegistrationDataResponse> {
    override fun onResponse(
        call: Call<AutoRegistrationDataResponse>,
        response: Response<AutoRegistrationDataResponse>
    ) {
        var autoRegistrationDataResponse = response.body()
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            // In this constructor the data slot comes before the timestamp, so null sits third
            // here, while in AutoRegListResponse it sits fourth.
            autoRegistrationDataResponse = AutoRegistrationDataResponse(false, errorResponse.getString("message"), null, errorResponse.getLong("timestamp"), response.code())
        }
        repository._autoRegistrationDataResponse.postValue(autoRegistrationDataResponse)
    }

    override fun onFailure(call: Call<AutoRegistrationDataResponse>, t: Throwable) {
        // There is no server payload to read here, so the code 480 and the current time are used.
        repository._autoRegistrationDataResponse.postValue(AutoRegistrationDataResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            null, Date().time, 480))
    }
}
