/*
 * Declares the Benzuber fuel-station calls and builds their Retrofit client. Each method returns
 * an unstarted Retrofit Call that the caller executes or enqueues; path ids fill the URL, and
 * apiKey is sent as the apikey query parameter. fuelApiRetrofit is shared with the FuelUp service:
 * it adds apiHostInterceptor, sets 60-second read and connect timeouts and parses JSON with
 * reflection-based Kotlin Moshi adapters. ApiServiceBenzuber builds the client once, on first use.
 */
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
import ru.bratanor.respect.data.remote.models_fuels.StationColumnBenzuber

/**
 * Ends in a slash so the relative paths below resolve under api/.
 */
private const val BASE_URL_BENZUBER = "https://benzuber.fuel-api.example/api/"

/**
 * The Benzuber fuel-station API; every call carries the park's key as apikey.
 */
interface ApiInterfaceBenzuber {
    /** The stations come as raw JSON (lists and maps) for the station callback to read. */
    @GET("stations")
    fun getStationsBz(@Query("apikey") apiKey: String): Call<Any>

    @GET("station/{stationId}/columns")
    fun getAzsStructureBz(
        @Path("stationId") stationId: String,
        @Query("apikey") apiKey: String
    ): Call<List<StationColumnBenzuber>>

    /**
     * Ping returns the raw body; nothing is parsed.
     */
    @POST("station/{stationId}/column/{columnId}/ping")
    fun pingColumnBz(
        @Path("stationId") stationId: String,
        @Path("columnId") columnId: String,
        @Query("apikey") apiKey: String
    ): Call<ResponseBody>

    @POST("order/{orderId}/cancel")
    fun cancelOrderBz(@Path("orderId") orderId: String, @Query("apikey") apiKey: String): Call<ResponseBody>
}

/** A client of a fuel-station API: plain Moshi, the app's timeouts. */
internal fun fuelApiRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(
        OkHttpClient.Builder()
            .addInterceptor(apiHostInterceptor)
            .readTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .build()
    )
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
    .build()

object ApiServiceBenzuber {
    // lazy's default mode runs the initializer once, even if several threads reach it together.
    val retrofitApi: ApiInterfaceBenzuber by lazy {
        fuelApiRetrofit(BASE_URL_BENZUBER).create(ApiInterfaceBenzuber::class.java)
    }
}
