/*
 * Turns the outcome of AuthRepository.verifyAuthToken into one VerificationAuthTokenResponse on
 * the repository's _verificationAuthTokenResponse, taking the same steps as RegistrationCallback
 * but logging under auth/check/token.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.VerificationAuthTokenBody
import ru.bratanor.respect.data.remote.models.VerificationAuthTokenResponse
import ru.bratanor.respect.utils.appLanguage

/**
 * Auth token verification callback
 */

class VerificationAuthTokenCallback(private val repository: AuthRepository, private val body: VerificationAuthTokenBody) :
    Callback<VerificationAuthTokenResponse> {
    override fun onResponse(
        call: Call<VerificationAuthTokenResponse>,
        response: Response<VerificationAuthTokenResponse>
    ) {
        // A 200 answer is posted as parsed, possibly null.
        var verificationAuthTokenResponse = response.body()
        // Every other status is rebuilt from makeErrorResponse's "message" and "timestamp", with
        // the HTTP status as the code.
        if (response.code() != 200) {
            val errorsBody = repository.makeErrorResponse(response)
            verificationAuthTokenResponse = VerificationAuthTokenResponse(
                false,
                errorsBody.getString("message"),
                errorsBody.getLong("timestamp"),
                response.code()
            )
            repository.reportError(
                error_location = "auth/check/token",
                error_code = response.code(),
                error_data = body.toStringBody(),
                error_message = errorsBody.getString("message")
            )
        }
        repository._verificationAuthTokenResponse.postValue(verificationAuthTokenResponse)
    }

    override fun onFailure(call: Call<VerificationAuthTokenResponse>, t: Throwable) {
        // Logged with -1, since no HTTP status exists.
        repository.reportError(
            error_location = "auth/check/token",
            error_code = -1,
            error_data = body.toStringBody(),
            error_message = t.message.toString()
        )
        // Posted with code 480, the current time and the app-language connection message followed
        // by t.message, or the text null when the throwable has no message.
        repository._verificationAuthTokenResponse.postValue(
            VerificationAuthTokenResponse(
                false, if(appLanguage == "ru"){
                    "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
                } else {
                    "Some internet connection problem.  Check the connection or try again later! " + t.message
                },
                Date().time, 480
            )
        )
    }

}
