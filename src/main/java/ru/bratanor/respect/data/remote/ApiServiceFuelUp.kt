package ru.bratanor.respect.data.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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

private val retrofitFuelUp = Retrofit.Builder()
    .baseUrl(apiUrl(BASE_URL_FUEL_UP))
    .client(
        OkHttpClient.Builder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .build()
    )
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
    .build()

object ApiServiceFuelUp {
    val retrofitApi: ApiInterfaceFuelUp by lazy {
        retrofitFuelUp.create(ApiInterfaceFuelUp::class.java)
    }
}
