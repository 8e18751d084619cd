/*
 * Delivers the payout-history request result to _payoutsListResponse as a PayoutsListResponse,
 * whether the server answered or the connection failed. Every error is first logged through
 * repository.reportError with the "user/get/cabinet/payout/history" key, the status code (-1 when
 * there was no reply) and the request body text. It is then posted once, so the observer sees a
 * uniform success=false object.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PayoutsListBody
import ru.bratanor.respect.data.remote.models.PayoutsListResponse
import ru.bratanor.respect.utils.appLanguage

class PayoutsListCallback(private val repository: UserRepository, private val body: PayoutsListBody) : Callback<PayoutsListResponse> {

    override fun onResponse(call: Call<PayoutsListResponse>, response: Response<PayoutsListResponse>) {
        var _payoutsList = response.body()
        // Any status except 200 discards the body and posts success=false with the server's
        // message and timestamp. The fourth constructor argument stays null, e.g. a 500 posts code
        // 500.
        if (response.code() != 200) {
            val jObjError = repository.makeErrorResponse(response)
            _payoutsList = PayoutsListResponse(
                false,
                jObjError.getString("message"),
                jObjError.getLong("timestamp"),
                null,
                response.code()
            )
            repository.reportError("user/get/cabinet/payout/history",  response.code(), body.toStringBody(), jObjError.getString("message"))
        }
        // A 200 reply is forwarded unchanged, including a null body.
        repository._payoutsListResponse.postValue(_payoutsList)
    }

    override fun onFailure(call: Call<PayoutsListResponse>, t: Throwable) {
        repository.reportError("user/get/cabinet/payout/history", -1, body.toStringBody(), t.message.toString())
        // The connection-failure reply uses Date().time as its timestamp and code 480, and leaves
        // the fourth field null.
        repository._payoutsListResponse.postValue(PayoutsListResponse(false,
            if (appLanguage == "ru")"Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
                    else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, null, 480))
    }
}
