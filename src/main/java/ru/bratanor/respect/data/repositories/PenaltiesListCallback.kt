/*
 * Converts the penalties-list call outcome into a PenaltiesListResponse on the repository's
 * _penaltiesListResponse. A 200 reply passes through unchanged. Other codes and transport failures
 * are rebuilt as success=false objects after being logged via reportError with the
 * "user/penalties/list/get" key. Each invocation of either Retrofit method posts exactly one
 * value.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PenaltiesListBody
import ru.bratanor.respect.data.remote.models.PenaltiesListResponse
import ru.bratanor.respect.utils.appLanguage

class PenaltiesListCallback(private val repository: UserRepository, private val body: PenaltiesListBody) : Callback<PenaltiesListResponse> {

    override fun onResponse(call: Call<PenaltiesListResponse>, response: Response<PenaltiesListResponse>) {
        var _penaltiesList = response.body()
        // Codes other than 200 are treated as errors. makeErrorResponse must supply "message" and
        // "timestamp", which are read twice here, once for the object and once for the report.
        if (response.code() != 200) {
            val jObjError = repository.makeErrorResponse(response)
            _penaltiesList = PenaltiesListResponse(
                false,
                jObjError.getString("message"),
                jObjError.getLong("timestamp"),
                null,
                response.code()
            )
            repository.reportError("user/penalties/list/get",  response.code(), body.toStringBody(), jObjError.getString("message"))
        }
        // postValue is reached on both branches, so a 200 with a null body posts null.
        repository._penaltiesListResponse.postValue(_penaltiesList)
    }

    override fun onFailure(call: Call<PenaltiesListResponse>, t: Throwable) {
        // The code -1 marks a failure that has no HTTP reply. t.message.toString() turns a missing
        // message into "null".
        repository.reportError("user/penalties/list/get", -1, body.toStringBody(), t.message.toString())
        // The text is Russian only for appLanguage "ru" and English otherwise. It is followed by
        // the raw exception message, timestamped now, with code 480.
        repository._penaltiesListResponse.postValue(PenaltiesListResponse(false,
            if (appLanguage == "ru")"Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " + t.message
                    else "Some internet connection problem.  Check the connection or try again later! " + t.message, Date().time, null, 480
        ))
    }
}
