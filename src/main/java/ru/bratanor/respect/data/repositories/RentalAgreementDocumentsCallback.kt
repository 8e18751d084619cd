/*
 * Turns each outcome of the rental agreement documents call into one
 * RentalAgreementDocumentsResponse posted to _rentalAgreementDetailDocumentsResponse, so observers
 * get a value for a success, a server error and a connection failure alike. Both failure kinds are
 * also reported under "rent/documents/list" with the request body text.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.RentalAgreementDocumentsBody
import ru.bratanor.respect.data.remote.models.RentalAgreementDocumentsResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class RentalAgreementDocumentsCallback(private val repository: UserRepository,
                                private val body: RentalAgreementDocumentsBody
) :
    Callback<RentalAgreementDocumentsResponse> {
    override fun onResponse(
        call: retrofit2.Call<RentalAgreementDocumentsResponse>,
        response: Response<RentalAgreementDocumentsResponse>
    ) {
        var rResponse = response.body()
        // Only a code of exactly 200 keeps the parsed body, which may be null. Any other code,
        // such as a 404 whose payload message is "Not found", posts false, that message, the
        // payload timestamp and httpcode 404.
        if (response.code() != 200) {
            val jResponse = repository.makeErrorResponse(response)
            rResponse =
                RentalAgreementDocumentsResponse(
                    false,
                    jResponse.getString("message"),
                    jResponse.getLong("timestamp"),
                    httpcode = response.code()
                )
            repository.reportError("rent/documents/list", 
                response.code(),
                body.toStringBody(),
                jResponse.getString("message")
            )
        }
        repository._rentalAgreementDetailDocumentsResponse.postValue(rResponse)
    }

    override fun onFailure(call: retrofit2.Call<RentalAgreementDocumentsResponse>, t: Throwable) {
        // There is no server code here, so the report uses -1. When t.message is null, both
        // toString() and the string concatenation give the text "null".
        repository.reportError("rent/documents/list", -1, body.toStringBody(), t.message.toString())
        repository._rentalAgreementDetailDocumentsResponse.postValue(
            RentalAgreementDocumentsResponse(
                false,
                if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message else "Some internet connection problem.  Check the connection or try again later! " + t.message,
                Date().time, httpcode = 480
            )
        )
    }
}
