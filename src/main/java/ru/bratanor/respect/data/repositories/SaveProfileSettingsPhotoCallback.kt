/*
 * Turns the result of uploading profile photos into a SaveProfileSettingsPhotoResponse on
 * _saveProfileSettingsPhotoResponse. Only status 200 keeps the server body. Other statuses and
 * transport failures are reported to user/set/cabinet/photos with the serialized body and
 * converted into failed responses, with -1 as the reported status when no reply arrived.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.SaveProfileSettingsPhotoBody
import ru.bratanor.respect.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.respect.utils.appLanguage

class SaveProfileSettingsPhotoCallback (private val userRepository: UserRepository, private val body: SaveProfileSettingsPhotoBody) : Callback<SaveProfileSettingsPhotoResponse> {
    override fun onResponse(call: Call<SaveProfileSettingsPhotoResponse>, response: Response<SaveProfileSettingsPhotoResponse>) {
        var resp: SaveProfileSettingsPhotoResponse? = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            resp = SaveProfileSettingsPhotoResponse(success = false, message =  error.getString("message"), timestamp = error.getLong("timestamp"), errorCode = response.code())
            // reportError uses the same error.getString("message") that built resp, so the posted
            // value and the report carry the same server message.
            userRepository.reportError("user/set/cabinet/photos", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._saveProfileSettingsPhotoResponse.postValue(resp)
    }

    override fun onFailure(call: Call<SaveProfileSettingsPhotoResponse>, t: Throwable) {
        userRepository.reportError("user/set/cabinet/photos", -1, body.toStringBody(), t.message.toString())
        // postValue hands the value to the main thread; if values are posted in quick succession,
        // they are coalesced and observers see only the latest one.
        userRepository._saveProfileSettingsPhotoResponse.postValue(SaveProfileSettingsPhotoResponse(success = false, message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, timestamp = Date().time, errorCode = 480))

    }
}
