/*
 * Handles the reply to saving profile settings and posts a SaveProfileSettingsResponse to
 * _saveProfileSettingsResponse. Error replies are parsed by makeErrorResponse and may carry an
 * error_form_id, which is copied into the posted response. Failures of either kind are reported to
 * user/set/cabinet/profile/settings with the serialized body before posting.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.SaveProfileSettingsBody
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsResponse
import ru.bratanor.respect.utils.appLanguage

class SaveProfileSettingsCallback (private val userRepository: UserRepository, private val body: SaveProfileSettingsBody) : Callback<SaveProfileSettingsResponse> {
    override fun onResponse(call: Call<SaveProfileSettingsResponse>, response: Response<SaveProfileSettingsResponse>) {
        var resp: SaveProfileSettingsResponse? = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            // Only this key is read with a guard. message and timestamp are read unguarded, so a
            // payload that lacks either of them throws out of onResponse before anything is
            // posted.
            val errorFormId: String? = try { error.getString("error_form_id") } catch (e: JSONException) {null } // error_form_id may be absent
            resp = SaveProfileSettingsResponse(success = false, message = error.getString("message"), error_form_id = errorFormId, timestamp = error.getLong("timestamp"), errorCode = response.code())
            userRepository.reportError("user/set/cabinet/profile/settings", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._saveProfileSettingsResponse.postValue(resp)
    }

    override fun onFailure(call: Call<SaveProfileSettingsResponse>, t: Throwable) {
        userRepository.reportError("user/set/cabinet/profile/settings", -1, body.toStringBody(), t.message.toString())
        // No error_form_id is set here, because a transport failure has no server payload to take
        // it from.
        userRepository._saveProfileSettingsResponse.postValue(SaveProfileSettingsResponse(success = false, message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, timestamp = Date().time, errorCode = 480))
    }
}
