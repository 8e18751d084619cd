/*
 * Delivers the result of sending a chat message to _chatSendMessageResponse, and keeps the sent
 * body so that failures can be reported with it. Non-200 replies become failed responses built
 * from the error payload, and network failures become a localized connection error. Both of these
 * paths call reportError for user/add/chat/message before posting.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatSendMessageBody
import ru.bratanor.respect.data.remote.models.ChatSendMessageResponse
import ru.bratanor.respect.utils.appLanguage

class ChatSendMessageCallback (private val userRepository: UserRepository, private val body: ChatSendMessageBody) : Callback<ChatSendMessageResponse> {
    override fun onResponse(call: Call<ChatSendMessageResponse>, response: Response<ChatSendMessageResponse>) {
        var resp: ChatSendMessageResponse? = response.body()
        if (response.code() != 200) {
            val error = userRepository.makeErrorResponse(response)
            resp = ChatSendMessageResponse(success = false, message = error.getString("message"), timestamp = error.getLong("timestamp"), errorCode = response.code())
            // The body is serialized with toStringBody, so the report carries what was sent
            // alongside the server's message.
            userRepository.reportError("user/add/chat/message", response.code(), body.toStringBody(), error.getString("message"))
        }
        userRepository._chatSendMessageResponse.postValue(resp)
    }

    override fun onFailure(call: Call<ChatSendMessageResponse>, t: Throwable) {
        // Reported with status -1 because there is no HTTP reply here; t.message.toString() gives
        // "null" when the throwable has no message.
        userRepository.reportError("user/add/chat/message", -1, body.toStringBody(), t.message.toString())
        userRepository._chatSendMessageResponse.postValue(ChatSendMessageResponse(success = false, message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message, timestamp = Date().time, errorCode = 480))

    }
}
