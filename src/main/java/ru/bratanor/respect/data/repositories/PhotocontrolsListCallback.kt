/*
 * Turns the result of a photocontrols-list call into a PhotocontrolsListResponse and posts it to
 * UserRepository's _photocontrolsListResponse, so observers get an answer for a success, an HTTP
 * error or a connection failure. Each error is also passed to reportError with the endpoint path
 * and the request body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PhotocontrolsListBody
import ru.bratanor.respect.data.remote.models.PhotocontrolsListResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class PhotocontrolsListCallback(
    private val userRepository: UserRepository,
    private val body: PhotocontrolsListBody
) : Callback<PhotocontrolsListResponse> {

    override fun onResponse(
        call: Call<PhotocontrolsListResponse>,
        response: Response<PhotocontrolsListResponse>
    ) {
        // The parsed body is kept only for status 200. Any other code, including other 2xx codes,
        // replaces it with a failed response built from the server's message and timestamp, with a
        // null payload.
        var data = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            data = PhotocontrolsListResponse(false, error.getString("message"), error.getLong("timestamp"), null, response.code())
            userRepository.reportError("user/get/photocontrols", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._photocontrolsListResponse.postValue(data)
    }

    override fun onFailure(call: Call<PhotocontrolsListResponse>, t: Throwable) {
        // A connection failure has no HTTP status, so it is reported with -1. If the Throwable has
        // no message, the text "null" is logged and appended to the posted message.
        userRepository.reportError("user/get/photocontrols", -1, body.toStringBody(), t.message.toString())
        userRepository._photocontrolsListResponse.postValue(PhotocontrolsListResponse(false, (if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, Date().time, null, 480))
    }
}
