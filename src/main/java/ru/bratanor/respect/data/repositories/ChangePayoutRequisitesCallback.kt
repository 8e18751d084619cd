/*
 * Handles the reply to changing payout requisites by posting a ChangePayoutRequisitesResponse to
 * _changePayoutRequisitesResponse. Unlike the inspection callbacks, it also sends every non-200
 * status and every transport failure to repository.reportError. Each report carries the
 * "user/payouts/requisite/set" path and the request body, held from construction, as text.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.ChangePayoutRequisitesBody
import ru.bratanor.respect.data.remote.models.ChangePayoutRequisitesResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class ChangePayoutRequisitesCallback(private val repository: UserRepository,
                                     private val body: ChangePayoutRequisitesBody): Callback<ChangePayoutRequisitesResponse> {
    override fun onResponse(
        call: Call<ChangePayoutRequisitesResponse>,
        response: Response<ChangePayoutRequisitesResponse>
    ) {
        var res: ChangePayoutRequisitesResponse?
        if(response.code() == 200) {
            res = response.body()
        } else {
            val errorObj = repository.makeErrorResponse(response)
            res = ChangePayoutRequisitesResponse(
                success = false,
                message = (errorObj.getString("message")),
                timestamp = errorObj.getLong("timestamp"),
                code = response.code()
            )
            // The report runs after the failure object is built, and the error message is read a
            // second time from errorObj for it.
            repository.reportError("user/payouts/requisite/set", response.code(),
                body.toStringBody(), errorObj.getString("message"))
        }
        repository._changePayoutRequisitesResponse.postValue(res)
    }

    override fun onFailure(call: Call<ChangePayoutRequisitesResponse>, t: Throwable) {
        // Transport failures are reported with code -1 before the UI value is posted.
        // t.message.toString() yields "null" when the throwable has no message.
        repository.reportError("user/payouts/requisite/set", -1, body.toStringBody(), t.message.toString())
        // The posted failure uses code 480 rather than the -1 sent to reportError, so the UI value
        // and the error report carry different codes for the same failure.
        repository._changePayoutRequisitesResponse.postValue(
            ChangePayoutRequisitesResponse(
                success = false,
                message = if(appLanguage == UserLanguage.ru.name) {
                    "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                } else {
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}"
                },
                timestamp = Date().time,
                code = 480,
            )
        )
    }
}
