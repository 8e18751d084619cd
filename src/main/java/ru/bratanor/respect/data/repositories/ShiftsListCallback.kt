/*
 * Publishes the outcome of the shifts list request to the repository's _shiftsListResponse as a
 * ShiftsListResponse. An error instance is built for non-200 answers and connection failures, and
 * those cases are sent to reportError under "user/get/shifts".
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ShiftsListBody
import ru.bratanor.respect.data.remote.models.ShiftsListResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class ShiftsListCallback(private val repository: UserRepository, private val body: ShiftsListBody) :
    Callback<ShiftsListResponse> {
    override fun onResponse(call: retrofit2.Call<ShiftsListResponse>, response: Response<ShiftsListResponse>) {
        var rResponse = response.body()
        if (response.code() != 200) {
            val jResponse = repository.makeErrorResponse(response)
            // Example: a 500 answer posts false, the payload's message and timestamp, and httpcode
            // 500.
            rResponse = ShiftsListResponse(false, jResponse.getString("message"),
                jResponse.getLong("timestamp"), httpcode=response.code())
            repository.reportError("user/get/shifts", response.code(),
                body.toStringBody(),
                jResponse.getString("message"))
        }
        repository._shiftsListResponse.postValue(rResponse)
    }

    override fun onFailure(call: retrofit2.Call<ShiftsListResponse>, t: Throwable) {
        repository.reportError("user/get/shifts", -1, body.toStringBody(), t.message.toString())
        // Connection failures post httpcode 480 with the current time and a localized message that
        // appends t.message, or "null" if the throwable has no message.
        repository._shiftsListResponse.postValue(ShiftsListResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, httpcode=480))
    }
}
