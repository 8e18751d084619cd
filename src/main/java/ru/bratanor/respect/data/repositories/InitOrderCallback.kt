/*
 * Handles the reply to the order-creation request and posts one InitOrderAndIdResponse to the
 * repository's _initOrderResponse. If the body carries data, that data becomes order.id and the
 * order is attached to the body. A non-200 status replaces the body with a failure built from the
 * code plus the message and timestamp that repository.makeErrorResponse returns. A transport
 * failure posts a failure with the current time, code 480 and a message chosen by appLanguage,
 * ending with the exception message.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.respect.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class InitOrderCallback(
    private val order: CreateOrderBodyBenzuber,
    private val repository: FuelsRepository
) : Callback<InitOrderAndIdResponse> {

    override fun onResponse(
        call: Call<InitOrderAndIdResponse>,
        response: Response<InitOrderAndIdResponse>
    ) {
        var initOrderResponse = response.body()
        response.body()?.data?.let {
            order.id = it
        }
        initOrderResponse?.order = order
        if (response.code() != 200) {
            val errorObj = repository.makeErrorResponse(response)
            val message = errorObj.getString("message")
            val timestamp = errorObj.getLong("timestamp")
            val code = response.code()
            initOrderResponse = InitOrderAndIdResponse(false, message, timestamp, code)
        }
        // A 200 reply without a body is posted as null.
        repository._initOrderResponse.postValue(initOrderResponse)
    }

    override fun onFailure(call: Call<InitOrderAndIdResponse>, t: Throwable) {
        repository._initOrderResponse.postValue(
            InitOrderAndIdResponse(
                false,
                if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " +
                        t.message
                else "Some internet connection problem.  Check the connection or try again later! " +
                        t.message,
                Date().time,
                480
            )
        )
    }

}
