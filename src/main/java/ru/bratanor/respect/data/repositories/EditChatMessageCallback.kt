/*
 * Reacts to the reply of a chat message edit request, and each callback posts exactly one
 * ChatEditMessageResponse to repository._chatEditMessageResponse. Error payload fields come from
 * repository.makeErrorResponse. Both HTTP errors and transport failures are reported through
 * repository.reportError, tagged "user/edit/chat/message", with the ChatEditMessageBody rendered
 * by toStringBody().
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatEditMessageBody
import ru.bratanor.respect.data.remote.models.ChatEditMessageResponse
import ru.bratanor.respect.utils.appLanguage

class EditChatMessageCallback (private val repository: UserRepository, private val body: ChatEditMessageBody): Callback<ChatEditMessageResponse> {
    override fun onResponse(
        call: Call<ChatEditMessageResponse>,
        response: Response<ChatEditMessageResponse>
    ) {
        var chatEditMessageResponse = response.body()
        // A non-200 reply relies on makeErrorResponse returning a payload with "message" and
        // "timestamp" entries, and in that case the parsed body is discarded.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            val message = errorResponse.getString("message")
            val timestamp = errorResponse.getLong("timestamp")
            chatEditMessageResponse = ChatEditMessageResponse(false, message, timestamp, response.code())
            repository.reportError("user/edit/chat/message", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._chatEditMessageResponse.postValue(chatEditMessageResponse)
    }

    override fun onFailure(call: Call<ChatEditMessageResponse>, t: Throwable) {
        // The failure is reported before the fallback response is posted. Since no HTTP code was
        // received, -1 takes its place.
        repository.reportError("user/edit/chat/message", -1, body.toStringBody(), t.message.toString())
        repository._chatEditMessageResponse.postValue(ChatEditMessageResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            Date().time, 480))
    }
}
