/*
 * Handles the user-balance reply and posts one UserBalanceResponse to the repository's
 * _getUserBalance. A 200 reply posts the parsed body as is, which is null when there is none. Any
 * other status posts a failure built from the status code plus the message and timestamp that
 * repository.makeErrorResponse returns. A transport failure posts a failure with a message chosen
 * by appLanguage and followed by the exception message, plus the current time and code 480.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.UserBalanceResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class UserBalanceCallback(private val repository: FuelsRepository) : Callback<UserBalanceResponse> {

    override fun onResponse(
        call: Call<UserBalanceResponse>,
        response: Response<UserBalanceResponse>
    ) {
        var userBalanceResponse = response.body()
        if (response.code() != 200) {
            val errorObj = repository.makeErrorResponse(response)
            val message = errorObj.getString("message")
            val timestamp = errorObj.getLong("timestamp")
            val code = response.code()
            userBalanceResponse = UserBalanceResponse(false, message, timestamp, code)
        }
        repository._getUserBalance.postValue(userBalanceResponse)
    }

    override fun onFailure(call: Call<UserBalanceResponse>, t: Throwable) {
        repository._getUserBalance.postValue(UserBalanceResponse(
            false,
            if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " +
                    t.message
            else "Some internet connection problem.  Check the connection or try again later! " +
                    t.message,
            Date().time,
            480
        ))
    }

}
