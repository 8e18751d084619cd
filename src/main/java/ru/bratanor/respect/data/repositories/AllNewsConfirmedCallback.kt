/*
 * Converts the outcome of the all-news-confirmed request into an AllNewsConfirmedResponse and
 * posts it to the repository's _allNewsConfirmedResponse LiveData. A 200 reply passes its parsed
 * body through, any other status is rebuilt from the server's error payload, and a transport
 * failure yields a localized connection-error result.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.AllNewsConfirmedResponse
import ru.bratanor.respect.utils.appLanguage

class AllNewsConfirmedCallback (private val userRepository: UserRepository) : Callback<AllNewsConfirmedResponse> {
    override fun onResponse(call: Call<AllNewsConfirmedResponse>, response: Response<AllNewsConfirmedResponse>) {
        var resp: AllNewsConfirmedResponse? = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            resp = AllNewsConfirmedResponse(false, error.getString("message"), error.getLong("timestamp"),response.code())
        }
        userRepository._allNewsConfirmedResponse.postValue(resp)
    }

    override fun onFailure(call: Call<AllNewsConfirmedResponse>, t: Throwable) {
        // The message language follows appLanguage, and t.message is appended as is, so a
        // throwable without a message makes the text end with "null".
        userRepository._allNewsConfirmedResponse.postValue(AllNewsConfirmedResponse(success = false, message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, timestamp = Date().time, errorCode = 480))

    }
}
