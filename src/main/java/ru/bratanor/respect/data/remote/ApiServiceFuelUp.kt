/*
 * Declares the FuelUp fuel-station calls: station list, a station's prices, pinging a column and
 * cancelling an order. The client comes from fuelApiRetrofit, so it shares the Benzuber client's
 * interceptor, timeouts and Moshi setup. Each call returns an unstarted Retrofit Call that carries
 * apiKey as apikey.
 */
package ru.bratanor.respect.data.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.bratanor.respect.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.respect.data.remote.models_fuels.StationInfoFuelUp

private const val BASE_URL_FUEL_UP = "https://fuelup.fuel-api.example/api/"

/**
 * The FuelUp fuel-station API; every call carries the park's key as apikey.
 */
interface ApiInterfaceFuelUp {
    @GET("stations")
    fun getStationsFuelUp(@Query("apikey") apiKey: String): Call<List<StationInfoFuelUp>>

    /**
     * The station id fills the path, and the reply parses into a list of FuelPriceFuelUp.
     */
    @GET("station/{stationId}/prices")
    fun getAzsFuelPriceFuelUp(
        @Path("stationId") stationId: String,
        @Query("apikey") apiKey: String
    ): Call<List<FuelPriceFuelUp>>

    @POST("station/{stationId}/column/{columnId}/ping")
    fun pingColumnFuelUp(
        @Path("stationId") stationId: String,
        @Path("columnId") columnId: String,
        @Query("apikey") apiKey: String
    ): Call<ResponseBody>

    @POST("order/{orderId}/cancel")
    fun cancelOrderFuelUp(@Path("orderId") orderId: String, @Query("apikey") apiKey: String): Call<ResponseBody>
}

object ApiServiceFuelUp {
    /**
     * Built once, on first access.
     */
    val retrofitApi: ApiInterfaceFuelUp by lazy {
        fuelApiRetrofit(BASE_URL_FUEL_UP).create(ApiInterfaceFuelUp::class.java)
    }
}
