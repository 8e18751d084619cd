/*
 * Posts the result of editing security settings to _saveSecuritySettingsResponse, carrying the
 * toggle state the user chose as isChecked. On a 200 reply the parsed body is tagged with that
 * state. Other statuses become failed responses built from the error payload and, like transport
 * failures, are reported to user/security/edit with the serialized body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.SecuritySettingsSaveBody
import ru.bratanor.respect.data.remote.models.SecuritySettingsSaveResponse
import ru.bratanor.respect.utils.appLanguage

class SecuritySettingsSaveCallback (private val isChecked: Boolean, private val userRepository: UserRepository, private val body: SecuritySettingsSaveBody) : Callback<SecuritySettingsSaveResponse> {

    override fun onResponse(call: Call<SecuritySettingsSaveResponse>, response: Response<SecuritySettingsSaveResponse>) {
        var resp : SecuritySettingsSaveResponse? = response.body()
        // Runs before the status check. Retrofit leaves body null for non-2xx replies, so this
        // tags only successful bodies, and the error response built below is created without
        // isChecked.
        resp?.setChecked(isChecked)
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            resp = SecuritySettingsSaveResponse(success = false, message = error.getString("message"), timestamp = error.getLong("timestamp"), errorCode = response.code())
            userRepository.reportError("user/security/edit", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._saveSecuritySettingsResponse.postValue(resp)
    }

    override fun onFailure(call: Call<SecuritySettingsSaveResponse>, t: Throwable) {
        userRepository.reportError("user/security/edit", -1, body.toStringBody(), t.message.toString())
        userRepository._saveSecuritySettingsResponse.postValue(SecuritySettingsSaveResponse(success = false, message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            timestamp = Date().time, isChecked = isChecked, errorCode = 480))
    }
}
