/*
 * Posts the result of a chat info request to the repository's _chatInfoResponse and also reports
 * every failure through reportError. The request body is held so both handlers can send its
 * toStringBody text with the report, under the fixed path string user/get/chat/data.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatInfoBody
import ru.bratanor.respect.data.remote.models.ChatInfoResponse
import ru.bratanor.respect.utils.appLanguage

/**
 * body is only read for error reports; the call itself is not touched here.
 */
class ChatInfoCallback(private val repository: UserRepository, private val body: ChatInfoBody) : retrofit2.Callback<ChatInfoResponse> {
    override fun onResponse(call: Call<ChatInfoResponse>, response: Response<ChatInfoResponse>) {
        var ChatInfo = response.body()

        if (response.code() != 200) {
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            // Here null sits in the third slot, before the timestamp, unlike the sibling responses
            // that take it fourth.
            ChatInfo = ChatInfoResponse(false, message, null, timeStamp, statusCode)

            // The message is read again from the same error object, so the report matches what is
            // posted.
            repository.reportError("user/get/chat/data", response.code(), body.toStringBody(), responseObj.getString("message"))
        }

        repository._chatInfoResponse.postValue(ChatInfo)
    }

    override fun onFailure(call: Call<ChatInfoResponse>, t: Throwable) {
        // Uses -1 as the code because no HTTP status exists; t.message.toString() turns a null
        // message into the text null. The report is sent before the failed value is posted.
        repository.reportError("user/get/chat/data", -1, body.toStringBody(), t.message.toString())
        repository._chatInfoResponse.postValue(
            ChatInfoResponse(
                false,
                (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
                else "Some internet connection problem.  Check the connection or try again later! ")
                        + t.message,
                null,
                Date().time,
                480
            )
        )
    }
}
