/*
 * Turns the result of a single rental-agreement call into a RentalAgreementDetailResponse and
 * posts it to UserRepository's _rentalAgreementDetailResponse. Errors follow the same path as the
 * other repository callbacks: reportError first, then a failed response carrying a message, a
 * timestamp and a code.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.RentalAgreementDetailBody
import ru.bratanor.respect.data.remote.models.RentalAgreementDetailResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class RentalAgreementDetailCallback(
    private val userRepository: UserRepository,
    private val body: RentalAgreementDetailBody
) : Callback<RentalAgreementDetailResponse> {

    override fun onResponse(
        call: Call<RentalAgreementDetailResponse>,
        response: Response<RentalAgreementDetailResponse>
    ) {
        // Any status other than 200 rebuilds the response from the server error's message and
        // timestamp and keeps the status code. For example, a 404 posts a failed response with
        // code 404.
        var data = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            data = RentalAgreementDetailResponse(false, error.getString("message"), error.getLong("timestamp"), response.code())
            userRepository.reportError("rent/get", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._rentalAgreementDetailResponse.postValue(data)
    }

    override fun onFailure(call: Call<RentalAgreementDetailResponse>, t: Throwable) {
        userRepository.reportError("rent/get", -1, body.toStringBody(), t.message.toString())
        // A connection failure posts a failed response with the current device time and code 480,
        // after reportError has logged -1 and t.message.
        userRepository._rentalAgreementDetailResponse.postValue(RentalAgreementDetailResponse(false, (if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, Date().time, 480))
    }
}
