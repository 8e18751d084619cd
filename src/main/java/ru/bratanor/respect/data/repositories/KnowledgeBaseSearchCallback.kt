/*
 * Turns the reply to a knowledge-base search into a KnowledgeBaseSearchResponse and posts it to
 * the repository's _knowledgeBaseSearchResponse, once per completed call. Errors here are not
 * passed to reportError, so they only reach whoever observes that value.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.KnowledgeBaseSearchResponse
import ru.bratanor.respect.utils.getAppLanguage

class KnowledgeBaseSearchCallback(
    private val repository: UserRepository
): retrofit2.Callback<KnowledgeBaseSearchResponse> {
    override fun onResponse(
        call: Call<KnowledgeBaseSearchResponse>,
        response: Response<KnowledgeBaseSearchResponse>
    ) {
        // On 200 this body is posted as it is, and it stays null if the reply had no body.
        var result: KnowledgeBaseSearchResponse? = response.body()
        if(response.code() != 200){
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = KnowledgeBaseSearchResponse(false, errorMessage, errorTimeStamp, errorStatus)
        }
        repository._knowledgeBaseSearchResponse.postValue(result)
    }

    override fun onFailure(call: Call<KnowledgeBaseSearchResponse>, t: Throwable) {
        // A connection failure posts a fixed status of 480 and the device's current time. The
        // message is Russian when the app language is "ru" and English otherwise, and ends with
        // the throwable's message.
        repository._knowledgeBaseSearchResponse.postValue(
            KnowledgeBaseSearchResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
