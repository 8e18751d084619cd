/*
 * Turns the outcome of the payout-settings request into one PayoutSettingsResponse that is posted
 * to the repository's _payoutSettingsResponse. Retrofit calls onResponse when an HTTP reply
 * arrives and onFailure when none does. Both paths report the problem through
 * repository.reportError under the "user/get/cabinet/payout/settings" key, and each ends with a
 * single postValue, so observers get one value per call.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PayoutSettingsBody
import ru.bratanor.respect.data.remote.models.PayoutSettingsResponse
import ru.bratanor.respect.utils.appLanguage

class PayoutSettingsCallback(private val repository: UserRepository, private val body: PayoutSettingsBody) : Callback<PayoutSettingsResponse> {

    override fun onResponse(call: Call<PayoutSettingsResponse>, response: Response<PayoutSettingsResponse>) {
        var _payoutSettings = response.body()
        // Only code 200 keeps the parsed body. Any other code, including other 2xx codes, is
        // replaced by success=false plus the message and timestamp from the error object. For
        // example, a 403 posts code 403.
        if (response.code() != 200) {
            val jObjError = repository.makeErrorResponse(response)
            _payoutSettings = PayoutSettingsResponse(
                    false,
                    jObjError.getString("message"),
                    jObjError.getLong("timestamp"),
                    response.code()
            )
            repository.reportError("user/get/cabinet/payout/settings",  response.code(), body.toStringBody(), jObjError.getString("message"))
        }
        // If response.body() was null on a 200, null is posted as is.
        repository._payoutSettingsResponse.postValue(_payoutSettings)
    }

    override fun onFailure(call: Call<PayoutSettingsResponse>, t: Throwable) {
        repository.reportError("user/get/cabinet/payout/settings", -1, body.toStringBody(), t.message.toString())
        // A null exception message is appended as the text "null". The posted reply carries the
        // current time and the fixed code 480, with Russian text only when appLanguage is exactly
        // "ru".
        repository._payoutSettingsResponse.postValue(PayoutSettingsResponse(false,
            if (appLanguage == "ru")"Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
                    else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, 480))
    }
}
