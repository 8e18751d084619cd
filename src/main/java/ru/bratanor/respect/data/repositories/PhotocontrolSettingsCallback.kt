/*
 * Receives the photocontrol-settings reply and publishes it on _photocontrolSettingsResponse as
 * one PhotocontrolSettingsResponse. The flow matches the sibling callbacks: a 200 reply goes
 * through as parsed. Other status codes and connection failures are logged via
 * repository.reportError under "car/get/photocontrol/settings", then replaced by success=false
 * objects whose fourth field is null. That keeps every outcome in the same type for the observer.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PhotocontrolSettingsBody
import ru.bratanor.respect.data.remote.models.PhotocontrolSettingsResponse
import ru.bratanor.respect.utils.appLanguage

class PhotocontrolSettingsCallback(private val repository: UserRepository, private val body: PhotocontrolSettingsBody) : Callback<PhotocontrolSettingsResponse> {

    override fun onResponse(call: Call<PhotocontrolSettingsResponse>, response: Response<PhotocontrolSettingsResponse>) {
        var _photocontrolSettings = response.body()
        // Only 200 counts as success. Otherwise the message and timestamp come from the object
        // makeErrorResponse builds from the error reply.
        if (response.code() != 200) {
            val jObjError = repository.makeErrorResponse(response)
            _photocontrolSettings = PhotocontrolSettingsResponse(
                    false,
                    jObjError.getString("message"),
                    jObjError.getLong("timestamp"),
                    null,
                    response.code()
            )
            // The order matters for readers of the log: the report happens before postValue, so it
            // is recorded even if an observer reacts to the posted error.
            repository.reportError("car/get/photocontrol/settings",  response.code(), body.toStringBody(), jObjError.getString("message"))
        }
        repository._photocontrolSettingsResponse.postValue(_photocontrolSettings)
    }

    override fun onFailure(call: Call<PhotocontrolSettingsResponse>, t: Throwable) {
        repository.reportError("car/get/photocontrol/settings", -1, body.toStringBody(), t.message.toString())
        // For a failed connection, the status code is -1 in the report but 480 in the posted
        // object, and the timestamp is the device's current time.
        repository._photocontrolSettingsResponse.postValue(PhotocontrolSettingsResponse(false,
            if (appLanguage == "ru")"Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
            else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, null, 480
        ))
    }
}
