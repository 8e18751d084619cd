/*
 * Sends one ping for a station column and publishes the outcome as a NetworkResponse<Int> on the
 * repository's _pingStatusCode. The Benzuber client is used only when serviceType is exactly
 * "benzuber", and any other value goes to the FuelUp client. The response and code fields both
 * hold the HTTP status, and non-200 replies also carry the error body text. A transport failure
 * posts code 480 with the exception message. Each invoke() enqueues a new request.
 */
package ru.bratanor.respect.data.repositories

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse

class PingColumnAction(
    private val serviceType: String,
    private val repository: FuelsRepository,
    private val stationId: String,
    private val columnId: String,
    private val apiKey: String
) {

    operator fun invoke() {
        val requestPing = when (serviceType) {
            "benzuber" -> repository.networkBenzuber.pingColumnBz(stationId, columnId, apiKey)
            else -> repository.networkFuelUp.pingColumnFuelUp(stationId, columnId, apiKey)
        }
        requestPing
            .enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val pingResponse: NetworkResponse<Int> = NetworkResponse()
                    pingResponse.response = response.code()
                    pingResponse.code = response.code()
                    if (response.code() != 200) {
                        // An OkHttp response body can be read only once, so its text is taken here
                        // and nowhere else.
                        pingResponse.errorMessage = response.errorBody()?.string()
                    }
                    repository._pingStatusCode.postValue(pingResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    repository._pingStatusCode.postValue(
                        NetworkResponse(
                            480,
                            null,
                            t.message
                        )

                    )
                }
            })
    }
}
