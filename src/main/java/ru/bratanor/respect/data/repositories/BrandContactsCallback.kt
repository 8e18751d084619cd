/*
 * Feeds the result of the brand contacts request into repository._brandContactsResponse, reusing
 * the ParkContactsResponse model. A 200 reply passes the parsed body through unchanged. Error
 * replies and connection failures become unsuccessful ParkContactsResponse values, and no error is
 * reported through reportError.
 */
package ru.bratanor.respect.data.repositories

import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ParkContactsResponse
import ru.bratanor.respect.utils.appLanguage

class BrandContactsCallback (private val repository: UserRepository) : Callback<ParkContactsResponse> {
    override fun onResponse(
        call: Call<ParkContactsResponse>,
        response: Response<ParkContactsResponse>
    ) {
        var contactsResponse = response.body()
        if (response.code() != HttpURLConnection.HTTP_OK) {
            val errorResponse = repository.makeErrorResponse(response)
            // The error payload supplies the message and the timestamp. The real HTTP code is
            // kept, so observers can tell server errors apart from the 480 used when the
            // connection fails.
            contactsResponse = ParkContactsResponse(false, errorResponse.getString("message"),
                errorResponse.getLong("timestamp"), response.code())
        }
        repository._brandContactsResponse.postValue(contactsResponse)
    }

    override fun onFailure(call: Call<ParkContactsResponse>, t: Throwable) {
        repository._brandContactsResponse.postValue(ParkContactsResponse(false,
            (if (appLanguage.equals("ru"))
                "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
            else
                "Some internet connection problem.  Check the connection or try again later! ") + t.message,
            Date().time, 480))
    }
}
