/*
 * Turns the result of the Retrofit request for the success-dialog flag into a single
 * ParkSuccessDialogEnabledResponse. It posts that object to UserRepository's
 * _parkSuccessDialogEnabledResponse, so observers get successes, HTTP errors and transport
 * failures through one LiveData.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.ParkSuccessDialogEnabledResponse

class ParkSuccessDialogEnabledCallback(private val userRepository: UserRepository): Callback<ParkSuccessDialogEnabledResponse> {
    override fun onResponse(
        call: Call<ParkSuccessDialogEnabledResponse>,
        response: Response<ParkSuccessDialogEnabledResponse>
    ) {
        var responseBody = response.body()
        // Only exactly 200 keeps the parsed body, which may be null. Any other code, for example
        // 404, is replaced by a failure object with the server's error timestamp and code 404.
        if(response.code() != 200){
            val json = userRepository.makeErrorResponse(response)
            val errorTimestamp = json.getLong("timestamp")
            val code = response.code()
            responseBody = ParkSuccessDialogEnabledResponse(false, errorTimestamp, null, code)
        }
        userRepository._parkSuccessDialogEnabledResponse.postValue(responseBody)
    }

    override fun onFailure(call: Call<ParkSuccessDialogEnabledResponse>, t: Throwable) {
        // With no HTTP reply, the timestamp comes from the device clock and the code is the fixed
        // 480.
        userRepository._parkSuccessDialogEnabledResponse.postValue(
            ParkSuccessDialogEnabledResponse(false, Date().time, null, 480)
        )
    }
}
