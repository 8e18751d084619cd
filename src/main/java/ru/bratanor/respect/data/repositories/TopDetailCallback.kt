/*
 * Wraps the outcome of the top profile request as a TopDetailResponse and posts it to
 * _topDetailResponse, so the observer receives a value both for answers and for failures. Server
 * errors and network failures are also reported under "tops/profile/get" together with the request
 * body's text.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.TopDetailBody
import ru.bratanor.respect.data.remote.models.TopDetailResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class TopDetailCallback(private val repository: UserRepository,
                                 private val body: TopDetailBody
) :
    Callback<TopDetailResponse> {
    override fun onResponse(
        call: retrofit2.Call<TopDetailResponse>,
        response: Response<TopDetailResponse>
    ) {
        var rResponse = response.body()
        // A 200 passes the parsed body through untouched, null included. Other codes build the
        // response from the error payload's "message" and "timestamp" and keep the real code in
        // httpcode.
        if (response.code() != 200) {
            val jResponse = repository.makeErrorResponse(response)
            rResponse =
                TopDetailResponse(
                    false,
                    jResponse.getString("message"),
                    jResponse.getLong("timestamp"),
                    httpcode = response.code()
                )
            repository.reportError("tops/profile/get", 
                response.code(),
                body.toStringBody(),
                jResponse.getString("message")
            )
        }
        repository._topDetailResponse.postValue(rResponse)
    }

    override fun onFailure(call: retrofit2.Call<TopDetailResponse>, t: Throwable) {
        // A network failure is reported with code -1 and posted with httpcode 480, a timestamp
        // from the device clock and the language-specific connection message.
        repository.reportError("tops/profile/get", -1, body.toStringBody(), t.message.toString())
        repository._topDetailResponse.postValue(
            TopDetailResponse(
                false,
                if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message else "Some internet connection problem.  Check the connection or try again later! " + t.message,
                Date().time, httpcode = 480
            )
        )
    }
}
