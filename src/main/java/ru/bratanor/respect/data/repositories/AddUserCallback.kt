/*
 * Maps the outcome of an add-user request into an AddUserResponse and posts it to the repository's
 * _addUserResponse holder, once per call. A 200 reply passes its body through. Other codes are
 * rebuilt from the error JSON's message and timestamp with the HTTP code as errorCode. Transport
 * failures get a connection message chosen by appLanguage, with the device time and code 480.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.AddUserResponse
import ru.bratanor.respect.utils.appLanguage

class AddUserCallback (private val repository: UserRepository) : Callback<AddUserResponse> {

    override fun onResponse(call: Call<AddUserResponse?>, response: Response<AddUserResponse?>) {
        var res = response.body()
        if (response.code() != 200){
            val json = repository.makeErrorResponse(response)
            res = AddUserResponse(isSuccess = false, message = json.getString("message"), serverTimestamp = json.getLong("timestamp"), errorCode = response.code())
        }
        repository._addUserResponse.postValue(res)
    }

    override fun onFailure(call: Call<AddUserResponse?>, t: Throwable) {
        val res = AddUserResponse(
            isSuccess = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            serverTimestamp = Date().time,
            480
        )
        repository._addUserResponse.postValue(res)
    }
}
