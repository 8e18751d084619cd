/*
 * Handles the reply to a chat message deletion request and posts a ChatDeleteMessageResponse to
 * repository._chatDeleteMessageResponse in every case. The ChatDeleteMessageBody given at
 * construction is not sent from here. It is only serialized with toStringBody(), so that
 * repository.reportError can log which request failed under the "user/delete/chat/message" tag.
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatDeleteMessageBody
import ru.bratanor.respect.data.remote.models.ChatDeleteMessageResponse
import ru.bratanor.respect.utils.appLanguage

class DeleteChatMessageCallback(private val repository: UserRepository, private val body: ChatDeleteMessageBody): Callback<ChatDeleteMessageResponse> {
    override fun onResponse(
        call: Call<ChatDeleteMessageResponse>,
        response: Response<ChatDeleteMessageResponse>
    ) {
        var chatDeleteMessageResponse = response.body()
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            val message = errorResponse.getString("message")
            val timestamp = errorResponse.getLong("timestamp")
            chatDeleteMessageResponse = ChatDeleteMessageResponse(false, message, timestamp, response.code())
            // Reporting runs after the failed response is built and before it is posted. The
            // payload's message is read a second time for the report.
            repository.reportError("user/delete/chat/message", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._chatDeleteMessageResponse.postValue(chatDeleteMessageResponse)
    }

    override fun onFailure(call: Call<ChatDeleteMessageResponse>, t: Throwable) {
        // Transport failures are reported with code -1 and the throwable's message, which
        // toString() turns into "null" when it is absent.
        repository.reportError("user/delete/chat/message", -1, body.toStringBody(), t.message.toString())
        repository._chatDeleteMessageResponse.postValue(ChatDeleteMessageResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            Date().time, 480))
    }
}
