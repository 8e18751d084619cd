/*
 * Turns every outcome of a Retrofit call into one value posted to a LiveData. A 200 body is posted
 * as is, an error reply goes through its normalised error JSON, and a failed call gets a
 * connection message in the app language.
 */
package ru.bratanor.respect.data.repositories

import androidx.lifecycle.MutableLiveData
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.utils.appLanguage

/**
 * The error body of a reply as JSON with "message" and "timestamp". A body that is empty, not JSON
 * or lacks them gets the HTTP status as its message and the current time.
 */
internal fun errorJson(response: Response<*>): JSONObject {
    val json = try {
        // A null error body becomes "", which JSONObject rejects like any text that is not an
        // object, leaving an empty object.
        JSONObject(response.errorBody()?.string().orEmpty())
    } catch (e: JSONException) {
        JSONObject()
    }
    // Example: a 404 with reason "Not Found" gives "HTTP 404 Not Found", and an empty reason
    // leaves "HTTP 404".
    if (!json.has("message")) json.put("message", "HTTP ${response.code()} ${response.message()}".trim())
    if (!json.has("timestamp")) json.put("timestamp", Date().time)
    return json
}

internal fun connectionErrorMessage(t: Throwable): String =
    (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "
    else "Some internet connection problem.  Check the connection or try again later! ") + t.message

/**
 * For calls without a Callback class of their own: posts the body on 200, otherwise what makeError
 * builds from the error JSON and the code (480 when no reply came).
 */
internal fun <T> Call<T>.enqueueTo(
    target: MutableLiveData<T>,
    makeError: (message: String, timestamp: Long, code: Int) -> T
) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Only exactly 200 counts as success; 201 or 204 go through the error branch.
            if (response.code() == 200) {
                target.postValue(response.body())
            } else {
                val error = errorJson(response)
                target.postValue(makeError(error.getString("message"), error.getLong("timestamp"), response.code()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // 480 marks a call that got no reply.
            target.postValue(makeError(connectionErrorMessage(t), Date().time, 480))
        }
    })
}
