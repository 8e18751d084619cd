/*
 * Posts the result of a rental-agreement list call to UserRepository's _rentalAgreementResponse.
 * The success body is passed through unchanged. A non-200 status or a connection failure becomes a
 * failed RentalAgreementResponse, and is also reported through reportError under the rent list
 * path.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.RentalAgreementBody
import ru.bratanor.respect.data.remote.models.RentalAgreementResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class RentalAgreementCallback(
    private val userRepository: UserRepository,
    private val body: RentalAgreementBody
) : Callback<RentalAgreementResponse> {

    override fun onResponse(
        call: Call<RentalAgreementResponse>,
        response: Response<RentalAgreementResponse>
    ) {
        // When the status is not 200, the error object from makeErrorResponse is read twice for
        // "message": once for the posted response and once for the report.
        var data = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            data = RentalAgreementResponse(false, error.getString("message"), error.getLong("timestamp"), response.code())
            userRepository.reportError("rent/list/get", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._rentalAgreementResponse.postValue(data)
    }

    override fun onFailure(call: Call<RentalAgreementResponse>, t: Throwable) {
        // A failure without an HTTP status is reported with code -1. The posted fallback text is
        // Russian only when the app language is "ru".
        userRepository.reportError("rent/list/get", -1, body.toStringBody(), t.message.toString())
        userRepository._rentalAgreementResponse.postValue(RentalAgreementResponse(false, (if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, Date().time, 480))
    }
}
