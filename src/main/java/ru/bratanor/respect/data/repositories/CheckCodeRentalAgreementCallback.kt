/*
 * Handles the reply to checking a rental agreement code and posts a
 * RentalAgreementCheckCodeResponse to _rentalAgreementCheckCodeResponse. Failed statuses and
 * connection failures are also passed to repository.reportError under the "rent/code/check" path,
 * together with the request body this callback holds, as text.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.RentalAgreementCheckCodeBody
import ru.bratanor.respect.data.remote.models.RentalAgreementCheckCodeResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class CheckCodeRentalAgreementCallback(
    private val repository: UserRepository,
    private val body: RentalAgreementCheckCodeBody
): Callback<RentalAgreementCheckCodeResponse> {
    override fun onResponse(
        call: Call<RentalAgreementCheckCodeResponse>,
        response: Response<RentalAgreementCheckCodeResponse>
    ) {
        val res: RentalAgreementCheckCodeResponse?
        if(response.code() == 200) {
            res = response.body()
        } else {
            val errorObj = repository.makeErrorResponse(response)
            res = RentalAgreementCheckCodeResponse(
                success = false,
                message = (errorObj.getString("message")),
                timestamp = errorObj.getLong("timestamp"),
                code = response.code()
            )
            repository.reportError("rent/code/check", response.code(),
                body.toStringBody(), errorObj.getString("message"))
        }
        // A single post happens per reply, after any error report, and the value is null when a
        // 200 reply has no body.
        repository._rentalAgreementCheckCodeResponse.postValue(res)
    }

    override fun onFailure(call: Call<RentalAgreementCheckCodeResponse>, t: Throwable) {
        // Code -1 in the report marks a failure with no HTTP status, while the posted value below
        // uses 480. Both the report and the user message include the throwable's message.
        repository.reportError("rent/code/check", -1, body.toStringBody(), t.message.toString())
        repository._rentalAgreementCheckCodeResponse.postValue(
            RentalAgreementCheckCodeResponse(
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
