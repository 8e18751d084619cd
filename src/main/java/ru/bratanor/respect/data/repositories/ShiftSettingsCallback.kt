/*
 * Delivers the result of loading the shift open settings: the outcome is wrapped as a
 * ShiftSettingsResponse and posted to _shiftSettingsResponse. Server errors and connection
 * failures are also passed to reportError under "user/get/shift/open/settings".
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ShiftSettingsBody
import ru.bratanor.respect.data.remote.models.ShiftSettingsResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class ShiftSettingsCallback(private val repository: UserRepository,
                                             private val body: ShiftSettingsBody
) :
    Callback<ShiftSettingsResponse> {
    override fun onResponse(
        call: retrofit2.Call<ShiftSettingsResponse>,
        response: Response<ShiftSettingsResponse>
    ) {
        var rResponse = response.body()
        // Any status besides 200, even a successful 2xx such as 204, discards the typed body and
        // builds the response from the error payload instead.
        if (response.code() != 200) {
            val jResponse = repository.makeErrorResponse(response)
            rResponse =
                ShiftSettingsResponse(
                    false,
                    jResponse.getString("message"),
                    jResponse.getLong("timestamp"),
                    httpcode=response.code()
                )
            // The report carries the HTTP code, the text from toStringBody() and the same message
            // that is posted, so the report and the posted value show the same text.
            repository.reportError("user/get/shift/open/settings", 
                response.code(),
                body.toStringBody(),
                jResponse.getString("message")
            )
        }
        repository._shiftSettingsResponse.postValue(rResponse)
    }

    override fun onFailure(call: retrofit2.Call<ShiftSettingsResponse>, t: Throwable) {
        repository.reportError("user/get/shift/open/settings", -1, body.toStringBody(), t.message.toString())
        repository._shiftSettingsResponse.postValue(
            ShiftSettingsResponse(
                false,
                if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message else "Some internet connection problem.  Check the connection or try again later! " + t.message,
                Date().time, httpcode=480
            )
        )
    }
}
