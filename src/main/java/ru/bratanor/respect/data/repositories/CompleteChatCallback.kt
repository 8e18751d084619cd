/*
 * Receives the answer to the complete-chat request and ends by posting one ChatCompleteResponse,
 * or null for an empty 200 body, to repository._chatCompleteResponse. Non-200 replies and
 * transport errors each produce a success=false object and a reportError entry for
 * user/complete/chat. This way the observer of that field gets a value for each of these outcomes.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatCompleteBody
import ru.bratanor.respect.data.remote.models.ChatCompleteResponse
import ru.bratanor.respect.utils.appLanguage

class CompleteChatCallback (
   private val repository: UserRepository,
    private val body: ChatCompleteBody
): Callback<ChatCompleteResponse> {
    override fun onResponse(call: Call<ChatCompleteResponse>, response: Response<ChatCompleteResponse>) {
        var result = response.body()
        // The check is against 200 alone, so a 201 or 204 would take the error path even though it
        // is a success status.
        if (response.code() != 200) {
            val errorJson = repository.makeErrorResponse(response)
            result = ChatCompleteResponse(
                success = false,
                message = errorJson.getString("message"),
                timestamp = errorJson.getLong("timestamp"),
                responseCode = response.code()
            )
            repository.reportError(
                request = "user/complete/chat",
                responseCode = response.code(),
                filter = body.toStringBody(),
                answer = errorJson.getString("message")
            )
        }
        repository._chatCompleteResponse.postValue(result)
    }

    override fun onFailure(call: Call<ChatCompleteResponse>, t: Throwable) {
        repository.reportError(
            request ="user/complete/chat",
            responseCode = -1,
            filter = body.toStringBody(),
            answer = t.message.toString()
        )
        repository._chatCompleteResponse.postValue(
            ChatCompleteResponse(
                success =  false,
                message = (if(appLanguage == "ru")  "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ")+ t.message,
                timestamp = Date().time,
                responseCode = 480
            )
        ) }
}
