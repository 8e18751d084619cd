/*
 * Receives the outcome of the user transactions request and turns it into a single post on
 * repository._transactionsListResponse. A 200 reply is passed through as parsed, other status
 * codes are rebuilt from the error payload, and transport failures get a local message. The last
 * two cases also go to repository.reportError under "user/get/transactions" with the serialized
 * request.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.TransactionsListBody
import ru.bratanor.respect.data.remote.models.TransactionsListResponse
import ru.bratanor.respect.utils.appLanguage

class TransactionsListCallback(
    private val repository: UserRepository,
    val body: TransactionsListBody
) :
    Callback<TransactionsListResponse> {
    override fun onResponse(
        call: Call<TransactionsListResponse>,
        response: Response<TransactionsListResponse>
    ) {
        // Kept as var so the error branch can overwrite it before the single postValue below.
        var responseBody = response.body()
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            responseBody = TransactionsListResponse(
                false, errorResponse.getString("message"), errorResponse.getLong("timestamp"),
                response.code()
            )
            repository.reportError(
                "user/get/transactions",
                response.code(), body.toStringBody(), errorResponse.getString("message")
            )
        }
        repository._transactionsListResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<TransactionsListResponse>, t: Throwable) {
        repository.reportError(
            "user/get/transactions",
            -1,
            body.toStringBody(),
            t.message.toString()
        )
        // The text is Russian when appLanguage is "ru" and English otherwise, with t.message
        // appended. A null message shows as the word null.
        repository._transactionsListResponse.postValue(
            TransactionsListResponse(
                false,
                if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                else
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}",
                Date().time, 480
            )
        )
    }
}
