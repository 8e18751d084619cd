/*
 * Handles the reply to the SMS check for signing park user documents and posts a
 * ParkUserDetailSignDocumentsCheckSMSResponse to the repository's
 * _parkUserDetailCheckSignDocumentsSMSResponse. A 200 body passes straight through, while other
 * statuses and connection failures are turned into responses flagged false. Nothing is sent to
 * reportError from here.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsCheckSMSResponse
import ru.bratanor.respect.utils.getAppLanguage

class ParkUserDetailCheckSignDocumentsSmsCallback(
    private val repository: UserRepository
): Callback<ParkUserDetailSignDocumentsCheckSMSResponse> {
    override fun onResponse(
        call: Call<ParkUserDetailSignDocumentsCheckSMSResponse>,
        response: Response<ParkUserDetailSignDocumentsCheckSMSResponse>
    ) {
        // Nullable: a 200 with an empty body results in null being posted.
        var result: ParkUserDetailSignDocumentsCheckSMSResponse? = response.body()
        if(response.code() != 200){
            // The parsed error body must hold "message" and "timestamp"; only the status comes
            // from the HTTP reply itself.
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = ParkUserDetailSignDocumentsCheckSMSResponse(false, errorMessage, errorTimeStamp, errorStatus)
        }
        repository._parkUserDetailCheckSignDocumentsSMSResponse.postValue(result)
    }

    override fun onFailure(call: Call<ParkUserDetailSignDocumentsCheckSMSResponse>, t: Throwable) {
        // The throwable's message is appended to the local text, so a null message shows up as
        // "null"; the status is always 480.
        repository._parkUserDetailCheckSignDocumentsSMSResponse.postValue(
            ParkUserDetailSignDocumentsCheckSMSResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
