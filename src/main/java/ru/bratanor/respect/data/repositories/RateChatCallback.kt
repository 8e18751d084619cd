/*
 * Publishes the result of rating a chat as a ChatRatingResponse on the repository's
 * _chatRatingResponse. The server body is used on 200. A non-200 reply is rebuilt from the error
 * body, and a connection failure gets a local message. Exactly one value is posted per finished
 * call.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.ChatRatingResponse
import ru.bratanor.respect.utils.getAppLanguage

class RateChatCallback(
    private val repository: UserRepository
): retrofit2.Callback<ChatRatingResponse> {
    override fun onResponse(
        call: Call<ChatRatingResponse>,
        response: Response<ChatRatingResponse>
    ) {
        // Left as is on 200, even when it is null because the reply had no body.
        var result: ChatRatingResponse? = response.body()
        if(response.code() != 200){
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = ChatRatingResponse(false, errorMessage, errorTimeStamp, errorStatus)
        }
        repository._chatRatingResponse.postValue(result)
    }

    override fun onFailure(call: Call<ChatRatingResponse>, t: Throwable) {
        // Status 480 and the current time are set here because the failed call gave no server
        // values.
        repository._chatRatingResponse.postValue(
            ChatRatingResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
