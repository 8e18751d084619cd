/*
 * Posts the knowledge base detail result to the repository's _knowledgeBaseDetailResponse for
 * every outcome, with no error reporting. A 200 reply is forwarded as parsed, other codes become a
 * failed response carrying the server's message, timestamp and code, and transport failures become
 * one with a localized message and local time.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.KnowledgeBaseDetailResponse
import ru.bratanor.respect.utils.appLanguage

class KnowledgeBaseDetailCallback(private val repository: UserRepository) : retrofit2.Callback<KnowledgeBaseDetailResponse> {
    override fun onResponse(
        call: Call<KnowledgeBaseDetailResponse>,
        response: Response<KnowledgeBaseDetailResponse>
    ) {
        var knowledgeBaseDetailResponse = response.body()

        if (response.code() != 200) {
            // Expects the error payload to hold message and timestamp keys; they are read with
            // getString and getLong.
            val responseObj = repository.makeErrorResponse(response)
            val message = responseObj.getString("message")
            val timeStamp = responseObj.getLong("timestamp")
            val statusCode = response.code()

            knowledgeBaseDetailResponse = KnowledgeBaseDetailResponse(false, message, timeStamp, statusCode)
        }

        repository._knowledgeBaseDetailResponse.postValue(knowledgeBaseDetailResponse)
    }

    /**
     * A localized prefix is chosen from appLanguage and followed by t.message, and the status code
     * is the constant 480.
     */
    override fun onFailure(call: Call<KnowledgeBaseDetailResponse>, t: Throwable) {
        repository._knowledgeBaseDetailResponse.postValue(
            KnowledgeBaseDetailResponse(
                false,
                (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
                else "Some internet connection problem.  Check the connection or try again later! ")
                        + t.message,
                Date().time,
                480
            )
        )
    }
}
