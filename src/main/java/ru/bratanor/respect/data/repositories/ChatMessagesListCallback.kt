/*
 * Routes the chat messages list reply into the repository's _chatMessagesListResponse and logs
 * failures through reportError. A 200 reply is forwarded as parsed; any other code becomes a
 * failed response with the server's message, timestamp and code, and a transport failure becomes
 * one with a localized message and status 480. Both failure paths report the request text from
 * body.toStringBody().
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatMessagesListBody
import ru.bratanor.respect.data.remote.models.ChatMessagesListResponse
import ru.bratanor.respect.utils.appLanguage

class ChatMessagesListCallback(private val repository: UserRepository, private val body: ChatMessagesListBody) : retrofit2.Callback<ChatMessagesListResponse> {
    override fun onResponse(call: Call<ChatMessagesListResponse>, response: Response<ChatMessagesListResponse>) {
        var chatMessagesListResponse = response.body()

        if (response.code() != 200) {
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            // null fills the fourth argument; the error value is built first and posted after the
            // report below.
            chatMessagesListResponse = ChatMessagesListResponse(false, message, timeStamp, null, statusCode)
            repository.reportError("user/get/chat/messages", response.code(), body.toStringBody(), responseObj.getString("message"))
        }

        repository._chatMessagesListResponse.postValue(chatMessagesListResponse)
    }

    override fun onFailure(call: Call<ChatMessagesListResponse>, t: Throwable) {
        // The report code is -1 here, and the same path string as in onResponse keeps both failure
        // kinds under one key.
        repository.reportError("user/get/chat/messages", -1, body.toStringBody(), t.message.toString())
        repository._chatMessagesListResponse.postValue(
            ChatMessagesListResponse(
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
