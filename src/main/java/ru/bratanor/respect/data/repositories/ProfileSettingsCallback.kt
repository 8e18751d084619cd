/*
 * Turns the result of a profile-settings call into a ProfileSettingsResponse and posts it to
 * UserRepository's _profileSettingsResponse. HTTP errors and connection failures become a failed
 * response, and both are also sent to reportError together with the ProfileSettingsBody text.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.ProfileSettingsBody
import ru.bratanor.respect.data.remote.models.ProfileSettingsResponse
import ru.bratanor.respect.utils.getAppLanguage

internal class ProfileSettingsCallback(
    private val userRepository: UserRepository,
    private val body: ProfileSettingsBody
) : Callback<ProfileSettingsResponse> {

    override fun onResponse(
        call: Call<ProfileSettingsResponse>,
        response: Response<ProfileSettingsResponse>
    ) {
        // For status 200 the body is posted as it is, even when it is null. For any other status,
        // the error object from makeErrorResponse supplies the message and timestamp, and the
        // status code is kept in the response.
        var data = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            data = ProfileSettingsResponse(false, error.getString("message"), error.getLong("timestamp"), response.code())
            userRepository.reportError("user/get/cabinet/profile/settings", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._profileSettingsResponse.postValue(data)
    }

    override fun onFailure(call: Call<ProfileSettingsResponse>, t: Throwable) {
        userRepository.reportError("user/get/cabinet/profile/settings", -1, body.toStringBody(), t.message.toString())
        // postValue on LiveData can be called from any thread. The message is Russian only when
        // getAppLanguage() returns "ru", and the timestamp is the current device time.
        userRepository._profileSettingsResponse.postValue(ProfileSettingsResponse(false, (if (getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, Date().time, 480))
    }
}
