/*
 * Turns the outcome of a request that adds payout requisites into an
 * AddNewPayoutRequisitesResponse and posts it to the repository's _addNewPayoutRequisitesResponse
 * holder. Retrofit calls either onResponse or onFailure, and both end by posting, so each request
 * yields one posted value. Non-200 replies and transport failures are also passed to
 * repository.reportError with the endpoint and the serialized request body. The body given to the
 * constructor should therefore be the one that was actually sent.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.AddNewPayoutRequisitesBody
import ru.bratanor.respect.data.remote.models.AddNewPayoutRequisitesResponse
import ru.bratanor.respect.utils.appLanguage

class AddNewPayoutRequisitesCallback(
    private val repository: UserRepository,
    private val body: AddNewPayoutRequisitesBody,
) : Callback<AddNewPayoutRequisitesResponse> {


    override fun onResponse(
        call: Call<AddNewPayoutRequisitesResponse>,
        response: Response<AddNewPayoutRequisitesResponse>
    ) {

        // On code 200 the parsed body is posted as is, even if it is null. Any other code,
        // including another 2xx such as 201, is replaced by a result built from the error JSON.
        var res = response.body()
        if (response.code() != 200) {
            val json = repository.makeErrorResponse(response)
            // "error_form_id" is optional in the error payload
            var errorFormId: String? = null
            try {
                // getString throws JSONException when the key is absent, and the empty catch then
                // leaves errorFormId null instead of aborting the callback.
                errorFormId = json.getString("error_form_id")
            } catch (e: JSONException) {
            }
            res = AddNewPayoutRequisitesResponse(
                success = false,
                message = json.getString("message"),
                error_form_id = errorFormId,
                timestamp = json.getLong("timestamp"),
                code = response.code()
            )
            repository.reportError(
                endpoint = "user/payouts/requisite/add",
                errorCode = response.code(),
                providedData = body.toStringBody(),
                errorDescription = json.getString("message")
            )
        }
        repository._addNewPayoutRequisitesResponse.postValue(res)
    }

    override fun onFailure(call: Call<AddNewPayoutRequisitesResponse>, t: Throwable) {
        // The error is reported with -1 because no HTTP status exists here. The result posted
        // below uses 480 instead.
        repository.reportError(
            endpoint = "user/payouts/requisite/add",
            errorCode = -1,
            providedData = body.toStringBody(),
            errorDescription = t.message.toString()
        )
        val res = AddNewPayoutRequisitesResponse(
            success = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            timestamp = Date().time,
            code = 480
        )
        repository._addNewPayoutRequisitesResponse.postValue(res)
    }
}
