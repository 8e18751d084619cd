/*
 * Reports the outcome of the rental-agreement document signing request through
 * _rentalAgreementSignDocumentsResponse. The callback holds the request body only for error
 * reporting under the rent/code/send key. onResponse keeps a 200 body, or else rebuilds a failed
 * response from the error payload and reports it. onFailure reports with status -1 and posts a
 * localized connection-error result stamped with the current time.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.RentalAgreementSignDocumentsBody
import ru.bratanor.respect.data.remote.models.RentalAgreementSignDocumentsResponse
import ru.bratanor.respect.utils.appLanguage

class RentalAgreementSignDocumentsCallback (private val userRepository: UserRepository, private val body: RentalAgreementSignDocumentsBody) : Callback<RentalAgreementSignDocumentsResponse> {
    override fun onResponse(call: Call<RentalAgreementSignDocumentsResponse>, response: Response<RentalAgreementSignDocumentsResponse>) {
        // For a 200 reply with an empty body this stays null and null is posted, so observers must
        // handle a null value.
        var resp: RentalAgreementSignDocumentsResponse? = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            resp = RentalAgreementSignDocumentsResponse(success = false, message =  error.getString("message"), timestamp = error.getLong("timestamp"), errorCode = response.code())
            userRepository.reportError("rent/code/send", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._rentalAgreementSignDocumentsResponse.postValue(resp)
    }

    override fun onFailure(call: Call<RentalAgreementSignDocumentsResponse>, t: Throwable) {
        userRepository.reportError("rent/code/send", -1, body.toStringBody(), t.message.toString())
        userRepository._rentalAgreementSignDocumentsResponse.postValue(RentalAgreementSignDocumentsResponse(success = false, message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, timestamp = Date().time, errorCode = 480))

    }
}
