/*
 * Turns the outcome of AuthRepository.register into one RegistrationResponse on the repository's
 * _registrationResponse. A non-200 answer is rebuilt from the error body and logged; a request
 * that got no answer is logged with code -1 and posted with code 480 and a connection message in
 * the app language.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.RegistrationBody
import ru.bratanor.respect.data.remote.models.RegistrationResponse
import ru.bratanor.respect.utils.appLanguage

/**
 * Registration callback
 */

class RegistrationCallback(private val repository: AuthRepository, private val body: RegistrationBody) :
    Callback<RegistrationResponse> {

    override fun onResponse(
        call: Call<RegistrationResponse>,
        response: Response<RegistrationResponse>
    ) {
        // On a 200 the parsed body is posted as it is, which may be null.
        var registrationResponse = response.body()
        // Any status other than exactly 200, including other 2xx codes, takes the error path.
        if (response.code() != 200) {
            val errorsBody = repository.makeErrorResponse(response)
            // The fields by position are: success false, the server's message, its timestamp, an
            // empty fourth field and the HTTP status.
            registrationResponse = RegistrationResponse(
                false,
                errorsBody.getString("message"),
                errorsBody.getLong("timestamp"),
                "",
                response.code()
            )
            repository.reportError(
                error_location = "registration",
                error_code = response.code(),
                error_data = body.toStringBody(),
                error_message = errorsBody.getString("message")
            )
        }
        // postValue works from whatever thread Retrofit calls back on.
        repository._registrationResponse.postValue(registrationResponse)
    }

    override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
        // -1 marks in the log that no HTTP status exists, while the posted response uses 480.
        repository.reportError(
            error_location = "registration",
            error_code = -1,
            error_data = body.toStringBody(),
            error_message = t.message.toString()
        )
        // t.message is appended as it is; a throwable without a message adds the text null.
        repository._registrationResponse.postValue(
            RegistrationResponse(
                false, if(appLanguage == "ru"){
                    "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
                } else {
                    "Some internet connection problem.  Check the connection or try again later! " + t.message
                }, (Date().time), "", 480
            )
        )
    }
}
