/*
 * Posts the chats list reply to the repository's _chatsListResponse, substituting a failed
 * ChatsListResponse for non-200 replies and transport errors. Both error cases are also passed to
 * reportError with the path user/get/chats and the text of the held request body.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatsListBody
import ru.bratanor.respect.data.remote.models.ChatsListResponse
import ru.bratanor.respect.utils.appLanguage

class ChatsListCallback(private val repository: UserRepository, private val body: ChatsListBody) : retrofit2.Callback<ChatsListResponse> {
    override fun onResponse(call: Call<ChatsListResponse>, response: Response<ChatsListResponse>) {
        // Stays as the parsed body only when the code is exactly 200.
        var ChatsList = response.body()

        if (response.code() != 200) {
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            ChatsList = ChatsListResponse(false, message, timeStamp, null, statusCode)
            // Reports the server's code and message; the body text lets a report be matched to the
            // request that caused it.
            repository.reportError("user/get/chats", response.code(), body.toStringBody(), responseObj.getString("message"))
        }

        repository._chatsListResponse.postValue(ChatsList)
    }

    override fun onFailure(call: Call<ChatsListResponse>, t: Throwable) {
        // With no server reply, -1 stands in the code slot and the exception message, or the text
        // null, is reported.
        repository.reportError("user/get/chats", -1, body.toStringBody(), t.message.toString())
        repository._chatsListResponse.postValue(
            ChatsListResponse(
                false,
                (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
                else "Some internet connection problem.  Check the connection or try again later! ")
                        + t.message,
                Date().time,
                null,
                480
            )
        )
    }
}
