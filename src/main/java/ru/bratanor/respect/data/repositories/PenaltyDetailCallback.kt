/*
 * Maps the reply to a single-penalty request onto a PenaltyDetailResponse posted to
 * _penaltyDetailResponse. A 200 reply posts the parsed body. Anything else is logged with
 * reportError under "user/penalty/get" and posted as a success=false object whose fourth field is
 * null. On a network failure, onFailure logs code -1 and posts a localized connection message with
 * code 480.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PenaltyDetailBody
import ru.bratanor.respect.data.remote.models.PenaltyDetailResponse
import ru.bratanor.respect.utils.appLanguage

class PenaltyDetailCallback(private val repository: UserRepository, private val body: PenaltyDetailBody) : Callback<PenaltyDetailResponse> {

    override fun onResponse(call: Call<PenaltyDetailResponse>, response: Response<PenaltyDetailResponse>) {
        var _penaltyDetail = response.body()
        // The check is an exact match, so a 201 or 204 is also routed into the error path. A 404,
        // for instance, posts code 404 with the server's message.
        if (response.code() != 200) {
            val jObjError = repository.makeErrorResponse(response)
            _penaltyDetail = PenaltyDetailResponse(
                    false,
                    jObjError.getString("message"),
                    jObjError.getLong("timestamp"),
                    null,
                    response.code()
            )
            // The log carries the request body text, letting the failing penalty request be
            // identified in reports.
            repository.reportError("user/penalty/get",  response.code(), body.toStringBody(), jObjError.getString("message"))
        }
        // Observers receive either the original body, possibly null, or the error object built
        // above.
        repository._penaltyDetailResponse.postValue(_penaltyDetail)
    }

    override fun onFailure(call: Call<PenaltyDetailResponse>, t: Throwable) {
        repository.reportError("user/penalty/get", -1, body.toStringBody(), t.message.toString())
        // The message is picked by appLanguage == "ru". Any other value, including an unset one,
        // yields English.
        repository._penaltyDetailResponse.postValue(PenaltyDetailResponse(false,
            if (appLanguage == "ru")"Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
            else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, null, 480
        ))
    }
}
