/*
 * Turns the result of the "auth/kill" request into a KillVerificationAuthResponse and posts it to
 * the repository's _killVerificationAuthResponse. A 200 reply passes the server body through. Any
 * other status, or a failure with no reply, becomes a response whose first field is false. Both of
 * those error paths also call reportError with the endpoint path and the request body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.KillVerificationAuthBody
import ru.bratanor.respect.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.respect.utils.getAppLanguage

class KillAuthCallback (
    private val repository: UserRepository,
    private val body: KillVerificationAuthBody
): retrofit2.Callback<KillVerificationAuthResponse> {
    override fun onResponse(
        call: Call<KillVerificationAuthResponse>,
        response: Response<KillVerificationAuthResponse>
    ) {
        var result: KillVerificationAuthResponse? = response.body()
        // Any status but 200 takes this branch, other 2xx codes included; for example, a 403
        // becomes (false, server message, server timestamp, 403).
        if(response.code() != 200){
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = KillVerificationAuthResponse(false, errorMessage, errorTimeStamp, errorStatus)
            repository.reportError("auth/kill", errorStatus, body.toStringBody(), errorMessage)
        }
        repository._killVerificationAuthResponse.postValue(result)
    }

    override fun onFailure(call: Call<KillVerificationAuthResponse>, t: Throwable) {
        // Status -1 marks a failure that produced no HTTP reply; a null throwable message is
        // reported as the text "null".
        repository.reportError("auth/kill", -1, body.toStringBody(), t.message.toString())
        repository._killVerificationAuthResponse.postValue(
            KillVerificationAuthResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
