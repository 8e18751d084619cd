/*
 * Handles the photocontrol-detail request: it passes the parsed PhotocontrolDetailResponse to the
 * repository's _photocontrolDetailResponse, or substitutes a failure object. Status codes other
 * than 200 build that object from the server error's message and timestamp. Transport errors build
 * it from a localized connection message and the current time. Both failure paths first call
 * reportError with the "car/get/photocontrol" key and the request body string.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PhotocontrolDetailBody
import ru.bratanor.respect.data.remote.models.PhotocontrolDetailResponse
import ru.bratanor.respect.utils.appLanguage

class PhotocontrolDetailCallback(private val repository: UserRepository, private val body: PhotocontrolDetailBody) : Callback<PhotocontrolDetailResponse> {

    override fun onResponse(call: Call<PhotocontrolDetailResponse>, response: Response<PhotocontrolDetailResponse>) {
        var _photocontrolDetail = response.body()
        // Non-200 replies never expose their body. The error object keeps the real status code,
        // e.g. 401 stays 401.
        if (response.code() != 200) {
            val jObjError = repository.makeErrorResponse(response)
            _photocontrolDetail = PhotocontrolDetailResponse(
                    false,
                    jObjError.getString("message"),
                    jObjError.getLong("timestamp"),
                    null,
                    response.code()
            )
            repository.reportError("car/get/photocontrol",  response.code(), body.toStringBody(), jObjError.getString("message"))
        }
        // This is the single post for onResponse, and it runs for both success and error replies.
        repository._photocontrolDetailResponse.postValue(_photocontrolDetail)
    }

    override fun onFailure(call: Call<PhotocontrolDetailResponse>, t: Throwable) {
        repository.reportError("car/get/photocontrol", -1, body.toStringBody(), t.message.toString())
        // The posted object uses code 480 and a null fourth field. The exception message is
        // appended after the fixed text, or "null" when it is absent.
        repository._photocontrolDetailResponse.postValue(PhotocontrolDetailResponse(false,
            if (appLanguage == "ru")"Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
                    else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, null, 480
        ))
    }
}
