/*
 * Receives the Benzuber station list as an untyped body and records its HTTP status in a
 * NetworkResponse. For non-200 replies the error body text is recorded too. It then hands the
 * response, the body, the repository, that NetworkResponse and an empty list to saveStationsBz on
 * an IO coroutine. A transport failure instead posts code 480 to _stationsListDomain, with a
 * connection message chosen by appLanguage plus the exception message.
 */
package ru.bratanor.respect.data.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse
import ru.bratanor.respect.domain.models.StationInfoDomain
import ru.bratanor.respect.utils.appLanguage

class StationsBzCallback(private val repository: FuelsRepository) :
    Callback<Any> {

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {

        val responseDomain: NetworkResponse<List<StationInfoDomain>> =
            NetworkResponse()
        val responseList: MutableList<StationInfoDomain> = mutableListOf()

        // The cast keeps the body nullable, so a reply without a body reaches saveStationsBz as
        // null.
        val responseBody: List<StationInfo>? = response.body() as List<StationInfo>?

        responseDomain.code = response.code()
        if (response.code() != 200) {
            responseDomain.errorMessage = response.errorBody()?.string()
        }

        CoroutineScope(Dispatchers.IO).launch {
            saveStationsBz(
                response,
                responseBody,
                repository,
                responseDomain,
                responseList
            )
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val messageString =
            if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! "                  else "Some internet connection problem.  Check the connection or try again later! "
        val responseDomain: NetworkResponse<List<StationInfoDomain>> = NetworkResponse(480, null, messageString+t.message)
        repository._stationsListDomain.postValue(responseDomain)
    }

}
