/*
 * Maps the outcome of a regular-payments history call to a RegularPaymentsResponse on
 * UserRepository's _regularPaymentsResponse. A server error keeps the server's message and
 * timestamp. A connection failure posts a localized connection text with the current time. Both
 * paths call reportError with the RegularPaymentsBody text.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.RegularPaymentsBody
import ru.bratanor.respect.data.remote.models.RegularPaymentsResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class RegularPaymentsCallback(
    private val userRepository: UserRepository,
    private val body: RegularPaymentsBody
) : Callback<RegularPaymentsResponse> {

    override fun onResponse(
        call: Call<RegularPaymentsResponse>,
        response: Response<RegularPaymentsResponse>
    ) {
        // Status 200 is the only success case. For other codes the response is rebuilt from the
        // error object's "message" and "timestamp", and that same message is also sent to
        // reportError.
        var data = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            data = RegularPaymentsResponse(false, error.getString("message"), error.getLong("timestamp"), response.code())
            userRepository.reportError("user/get/regular/transactions/history", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._regularPaymentsResponse.postValue(data)
    }

    override fun onFailure(call: Call<RegularPaymentsResponse>, t: Throwable) {
        userRepository.reportError("user/get/regular/transactions/history", -1, body.toStringBody(), t.message.toString())
        // On a connection failure, t.message is appended to the localized text, and the fixed code
        // 480 is used in place of an HTTP status.
        userRepository._regularPaymentsResponse.postValue(RegularPaymentsResponse(false, (if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, Date().time, 480))
    }
}
