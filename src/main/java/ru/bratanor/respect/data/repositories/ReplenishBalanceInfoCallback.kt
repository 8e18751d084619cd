/*
 * Handles the replenishment data request so that one ReplenishBalanceInfoResponse reaches the
 * repository's _replenishBalanceInfoResponse whether the call succeeds or not. Each non-200 answer
 * or failed call is also logged through reportError with the "replenishment/data/get" key and the
 * serialized request body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ReplenishBalanceInfoBody
import ru.bratanor.respect.data.remote.models.ReplenishBalanceInfoResponse
import ru.bratanor.respect.utils.getAppLanguage

/**
 * The body is used only for toStringBody() in the error reports.
 */
internal class ReplenishBalanceInfoCallback(private val repository: UserRepository,
                                private val body: ReplenishBalanceInfoBody
) :
    Callback<ReplenishBalanceInfoResponse> {
    override fun onResponse(
        call: retrofit2.Call<ReplenishBalanceInfoResponse>,
        response: Response<ReplenishBalanceInfoResponse>
    ) {
        var rResponse = response.body()
        if (response.code() != 200) {
            // The error payload from makeErrorResponse is expected to carry "message" and
            // "timestamp". The message is read twice: once for the posted response and once for
            // the report.
            val jResponse = repository.makeErrorResponse(response)
            rResponse =
                ReplenishBalanceInfoResponse(
                    false,
                    jResponse.getString("message"),
                    jResponse.getLong("timestamp"),
                    httpcode = response.code()
                )
            repository.reportError("replenishment/data/get", 
                response.code(),
                body.toStringBody(),
                jResponse.getString("message")
            )
        }
        repository._replenishBalanceInfoResponse.postValue(rResponse)
    }

    override fun onFailure(call: retrofit2.Call<ReplenishBalanceInfoResponse>, t: Throwable) {
        repository.reportError("replenishment/data/get", -1, body.toStringBody(), t.message.toString())
        // The fallback response uses httpcode 480 and the local clock via Date().time, because no
        // server payload exists to supply a timestamp.
        repository._replenishBalanceInfoResponse.postValue(
            ReplenishBalanceInfoResponse(
                false,
                if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message else "Some internet connection problem.  Check the connection or try again later! " + t.message,
                Date().time, httpcode = 480
            )
        )
    }
}
