/*
 * Maps the reply to the shift statistics request onto ShiftDetailResponse and hands it to the
 * repository's _shiftDetailResponse with postValue, which can be called from any thread. Failures
 * of either kind are logged under "user/shift/stats" before the value is posted.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ShiftDetailBody
import ru.bratanor.respect.data.remote.models.ShiftDetailResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class ShiftDetailCallback(private val repository: UserRepository,
                                             private val body: ShiftDetailBody
) :
    Callback<ShiftDetailResponse> {
    /**
     * The posted value is the server body for a 200 and a locally built error object otherwise, so
     * observers can receive a null body as well as an error response.
     */
    override fun onResponse(
        call: retrofit2.Call<ShiftDetailResponse>,
        response: Response<ShiftDetailResponse>
    ) {
        var rResponse = response.body()
        if (response.code() != 200) {
            val jResponse = repository.makeErrorResponse(response)
            rResponse =
                ShiftDetailResponse(
                    false,
                    jResponse.getString("message"),
                    jResponse.getLong("timestamp"),
                    httpcode=response.code()
                )
            repository.reportError("user/shift/stats", 
                response.code(),
                body.toStringBody(),
                jResponse.getString("message")
            )
        }
        repository._shiftDetailResponse.postValue(rResponse)
    }

    override fun onFailure(call: retrofit2.Call<ShiftDetailResponse>, t: Throwable) {
        // The report uses code -1, while the posted response carries httpcode 480. The message
        // text follows getAppLanguage(): Russian for "ru" and English for any other value.
        repository.reportError("user/shift/stats", -1, body.toStringBody(), t.message.toString())
        repository._shiftDetailResponse.postValue(
            ShiftDetailResponse(
                false,
                if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message else "Some internet connection problem.  Check the connection or try again later! " + t.message,
                Date().time, httpcode=480
            )
        )
    }
}
