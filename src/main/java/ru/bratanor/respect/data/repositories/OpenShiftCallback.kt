/*
 * Delivers the result of the "user/shift/open" request as an OpenShiftResponse through the
 * repository's _openShiftResponse. A successful reply is forwarded unchanged. A non-200 status is
 * rebuilt from the parsed error body, and a transport failure gets a local message. Both error
 * cases are also sent to reportError together with the serialized OpenShiftBody the callback was
 * built with.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.OpenShiftBody
import ru.bratanor.respect.data.remote.models.OpenShiftResponse
import ru.bratanor.respect.utils.getAppLanguage

class OpenShiftCallback(
    private val repository: UserRepository,
    private val body: OpenShiftBody
): Callback<OpenShiftResponse> {
    override fun onResponse(call: Call<OpenShiftResponse>, response: Response<OpenShiftResponse>) {
        var result: OpenShiftResponse? = response.body()
        // Only an exact 200 counts as success; for example, a 500 yields (false, server message,
        // server timestamp, 500).
        if (response.code() != 200) {
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = OpenShiftResponse(false, errorMessage, errorTimeStamp, errorStatus)
            repository.reportError("user/shift/open", errorStatus, body.toStringBody(), errorMessage)
        }
        repository._openShiftResponse.postValue(result)
    }

    override fun onFailure(call: Call<OpenShiftResponse>, t: Throwable) {
        // Reported before posting, with -1 in place of an HTTP status since none was received.
        repository.reportError("user/shift/open", -1, body.toStringBody(), t.message.toString())
        // Built locally, because no server timestamp exists: 480 as the status, the current time,
        // and a language-dependent text with the throwable's message appended.
        repository._openShiftResponse.postValue(
            OpenShiftResponse(false, if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
