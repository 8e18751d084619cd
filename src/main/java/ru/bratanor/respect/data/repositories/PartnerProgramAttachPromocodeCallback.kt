/*
 * Publishes the outcome of attaching a partner-program promocode as a
 * PartnerProgramAttachPromocodeResponse on the repository's _partnerProgramAttachPromocode. A 200
 * reply forwards the server body. A non-200 reply is rebuilt from the error JSON that
 * makeErrorResponse extracts. A transport failure gets a locally built message with status 480.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date
import retrofit2.Call
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.PartnerProgramAttachPromocodeResponse
import ru.bratanor.respect.utils.getAppLanguage

class PartnerProgramAttachPromocodeCallback (
    private val repository: UserRepository
): retrofit2.Callback<PartnerProgramAttachPromocodeResponse> {
    override fun onResponse(
        call: Call<PartnerProgramAttachPromocodeResponse>,
        response: Response<PartnerProgramAttachPromocodeResponse>
    ) {
        var result: PartnerProgramAttachPromocodeResponse? = response.body()
        // For example, a 400 reply becomes (false, server message, server timestamp, 400) and
        // replaces any parsed body.
        if(response.code() != 200){
            val errorJson = repository.makeErrorResponse(response)
            val errorMessage = errorJson.getString("message")
            val errorTimeStamp = errorJson.getLong("timestamp")
            val errorStatus = response.code()
            result = PartnerProgramAttachPromocodeResponse(false, errorMessage, errorTimeStamp, errorStatus)
        }
        repository._partnerProgramAttachPromocode.postValue(result)
    }

    override fun onFailure(call: Call<PartnerProgramAttachPromocodeResponse>, t: Throwable) {
        // Russian text is chosen only when getAppLanguage() returns "ru"; every other language
        // gets the English text.
        repository._partnerProgramAttachPromocode.postValue(
            PartnerProgramAttachPromocodeResponse(false, if(getAppLanguage() == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}" else "Some internet connection problem.  Check the connection or try again later! ${t.message}", Date().time, 480)
        )
    }
}
