/*
 * Completes a payout requisite deletion request by posting a DeletePayoutRequisitesResponse to
 * repository._deletePayoutRequisitesResponse. The response comes from the parsed body on a 200
 * reply and from error details otherwise. Each failure, whether HTTP or transport, is also logged
 * through repository.reportError under "user/payouts/requisite/delete", together with the
 * serialized DeletePayoutRequisitesBody.
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.DeletePayoutRequisitesBody
import ru.bratanor.respect.data.remote.models.DeletePayoutRequisitesResponse
import ru.bratanor.respect.utils.appLanguage

class DeletePayoutRequisitesCallback(private val repository: UserRepository, private val body: DeletePayoutRequisitesBody): Callback<DeletePayoutRequisitesResponse> {
    override fun onResponse(
        call: Call<DeletePayoutRequisitesResponse>,
        response: Response<DeletePayoutRequisitesResponse>
    ) {
        var deletePayoutRequisitesResponse = response.body()
        // For example, a 404 whose payload holds a message yields a response with false as its
        // first argument, that message, the payload timestamp and code 404. The same message is
        // then reported.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            val message = errorResponse.getString("message")
            val timestamp = errorResponse.getLong("timestamp")
            deletePayoutRequisitesResponse = DeletePayoutRequisitesResponse(false, message, timestamp, response.code())
            repository.reportError("user/payouts/requisite/delete", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._deletePayoutRequisitesResponse.postValue(deletePayoutRequisitesResponse)
    }

    override fun onFailure(call: Call<DeletePayoutRequisitesResponse>, t: Throwable) {
        repository.reportError("user/payouts/requisite/delete", -1, body.toStringBody(), t.message.toString())
        // The user-facing text is Russian only when appLanguage equals "ru". Any other value gives
        // the English message.
        repository._deletePayoutRequisitesResponse.postValue(DeletePayoutRequisitesResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            Date().time, 480))
    }
}
