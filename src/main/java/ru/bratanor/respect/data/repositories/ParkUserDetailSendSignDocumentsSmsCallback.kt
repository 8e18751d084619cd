/*
 * Handles the reply to the request that sends the SMS for signing park user documents and posts a
 * ParkUserDetailSignDocumentsSendSMSResponse to the repository's
 * _parkUserDetailSendSignDocumentsSMSResponse. On a 200 reply the server body is posted. On any
 * other status, or on a connection failure, an error response with false as its first field is
 * built instead.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.ParkUserDetailSignDocumentsSendSMSResponse
import ru.bratanor.respect.utils.getAppLanguage

class ParkUserDetailSendSignDocumentsSmsCallback(
    private val repository: UserRepository
): retrofit2.Callback<ParkUserDetailSignDocumentsSendSMSResponse> {
    override fun onResponse(
        call: Call<ParkUserDetailSignDocumentsSendSMSResponse>,
        response: Response<ParkUserDetailSignDocumentsSendSMSResponse>
    ) {
        var result: ParkUserDetailSignDocumentsSendSMSResponse? = response.body()
        // 201 or 204 also count as errors here, because the check is for exactly 200.
        if(response.code() != 200){
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = ParkUserDetailSignDocumentsSendSMSResponse(false, errorMessage, errorTimeStamp, errorStatus)
        }
        repository._parkUserDetailSendSignDocumentsSMSResponse.postValue(result)
    }

    override fun onFailure(call: Call<ParkUserDetailSignDocumentsSendSMSResponse>, t: Throwable) {
        // The timestamp is the device's current time in milliseconds rather than a server value,
        // and the text language follows getAppLanguage().
        repository._parkUserDetailSendSignDocumentsSMSResponse.postValue(
            ParkUserDetailSignDocumentsSendSMSResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
