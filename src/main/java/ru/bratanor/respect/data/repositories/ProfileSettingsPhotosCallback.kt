/*
 * Delivers the result of a profile-photos call to UserRepository's _profileSettingsPhotosResponse
 * as a ProfileSettingsPhotosResponse. A non-200 status or a connection failure is first sent to
 * reportError, with the endpoint path, the status or -1, and the body text, and then posted as a
 * failed response.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.ProfileSettingsPhotosBody
import ru.bratanor.respect.data.remote.models.ProfileSettingsPhotosResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class ProfileSettingsPhotosCallback(
    private val userRepository: UserRepository,
    private val body: ProfileSettingsPhotosBody
) : Callback<ProfileSettingsPhotosResponse> {

    override fun onResponse(
        call: Call<ProfileSettingsPhotosResponse>,
        response: Response<ProfileSettingsPhotosResponse>
    ) {
        // data starts as the parsed body, which can be null. It is replaced only when the status
        // is not 200, and in that case the photos payload is set to null.
        var data = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            data = ProfileSettingsPhotosResponse(false, error.getString("message"), error.getLong("timestamp"), null, response.code())
            userRepository.reportError("user/get/cabinet/photos", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._profileSettingsPhotosResponse.postValue(data)
    }

    override fun onFailure(call: Call<ProfileSettingsPhotosResponse>, t: Throwable) {
        // The connection failure is reported before the fallback response is posted. Observers
        // therefore see the failure only after reportError returns.
        userRepository.reportError("user/get/cabinet/photos", -1, body.toStringBody(), t.message.toString())
        userRepository._profileSettingsPhotosResponse.postValue(ProfileSettingsPhotosResponse(false, (if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, Date().time, null, 480))
    }
}
