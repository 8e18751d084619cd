/*
 * Maps the outcome of the create-chat request onto a ChatCreateResponse posted to
 * repository._chatCreateResponse. A 200 reply passes its body through, other statuses are rebuilt
 * from the error JSON, and transport failures get a local message. Both kinds of failure are
 * reported under user/create/chat.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ChatCreateBody
import ru.bratanor.respect.data.remote.models.ChatCreateResponse
import ru.bratanor.respect.utils.appLanguage

class CreateChatCallback (
   private val repository: UserRepository,
   private val body: ChatCreateBody
): Callback<ChatCreateResponse> {
    override fun onResponse(call: Call<ChatCreateResponse>, response: Response<ChatCreateResponse>) {
        var result = response.body()
        if (response.code() != 200) {
            val errorJson = repository.makeErrorResponse(response)
            // responseCode keeps the actual HTTP status, so observers can tell a 401, for example,
            // from the 480 set in onFailure.
            result = ChatCreateResponse(
                success = false,
                message = errorJson.getString("message"),
                timestamp = errorJson.getLong("timestamp"),
                responseCode = response.code()
            )
            repository.reportError(
                request = "user/create/chat",
                responseCode = response.code(),
                filter = body.toStringBody(),
                answer = errorJson.getString("message")
            )
        }
        repository._chatCreateResponse.postValue(result)
    }

    override fun onFailure(call: Call<ChatCreateResponse>, t: Throwable) {
        // The report is sent before the failure object is posted, and it carries -1 and the raw
        // exception text instead of the localized message.
        repository.reportError(
            request ="user/create/chat",
            responseCode = -1,
            filter = body.toStringBody(),
            answer = t.message.toString()
        )
        repository._chatCreateResponse.postValue(
            ChatCreateResponse(
                success =  false,
                message = (if(appLanguage == "ru")  "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ")+ t.message,
                timestamp = Date().time,
                responseCode = 480
            )
        )    }

}
