/*
 * Builds the remote clients: two Retrofit instances over separate OkHttp clients for the
 * production and test base URLs, a third Retrofit for saving push tokens, and a ktor HttpClient.
 * Every OkHttp client runs apiHostInterceptor, then a network interceptor that rewrites
 * User-Agent. Top-level values are created when this file's class first loads. ApiService's
 * ApiInterface proxies and ktor client are lazy and are built on first access. Kotlin calls to the
 * serializer and the ktor calls share one Json configuration.
 */
package ru.bratanor.respect.data.remote

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private const val BASE_URL = "https://api.fleet-backend.example/v2/"
private const val BASE_URL_TEST = "https://test-api.fleet-backend.example/v2/"
/**
 * The value is paired with TimeUnit.SECONDS, so each timeout is 60 seconds.
 */
private const val MINUTE = 60L

private val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

private val loggingInterceptor = HttpLoggingInterceptor().also {
    it.level = HttpLoggingInterceptor.Level.BODY
}

/**
 * Application interceptors run before network interceptors, so apiHostInterceptor sees the request
 * before the User-Agent is replaced.
 */
private val okHttpClient = OkHttpClient.Builder()
    .addInterceptor(apiHostInterceptor)
    .readTimeout(MINUTE, TimeUnit.SECONDS)
    .connectTimeout(MINUTE, TimeUnit.SECONDS)
    .addNetworkInterceptor {
        // A network interceptor runs after OkHttp sets its default User-Agent, so this override is
        // what goes on the wire.
        val request = it.request()
        // header() replaces any existing User-Agent value rather than adding a second one.
        val changedRequest = request.newBuilder()
            .header("User-Agent", "Android-2.2.93/okhttp-4.9.1")
            .build()
        it.proceed(changedRequest)
    }
    .build()

/**
 * Configured the same as okHttpClient but kept as a separate instance for the test Retrofit.
 */
private val okHttpClientTest = OkHttpClient.Builder()
    .addInterceptor(apiHostInterceptor)
    .readTimeout(MINUTE, TimeUnit.SECONDS)
    .connectTimeout(MINUTE, TimeUnit.SECONDS)
    .addNetworkInterceptor {
        val request = it.request()
        val changedRequest = request.newBuilder()
            .header("User-Agent", "Android-2.2.93/okhttp-4.9.1")
            .build()
        it.proceed(changedRequest)
    }
    .build()

/**
 * Converters are tried in the order they are added, so Moshi gets the first chance at every body
 * type.
 */
internal val retrofit = Retrofit.Builder()
    .baseUrl(BASE_URL)
    .client(okHttpClient)
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()

internal val retrofitTest = Retrofit.Builder()
    .baseUrl(BASE_URL_TEST)
    .client(okHttpClientTest)
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()

/**
 * This Moshi instance is built separately, but it has the same adapter set as moshi.
 */
private val moshiSavePushToken = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

private val okHttpClientSavePushToken = OkHttpClient.Builder()
    .addInterceptor(apiHostInterceptor)
    .readTimeout(MINUTE, TimeUnit.SECONDS)
    .connectTimeout(MINUTE, TimeUnit.SECONDS)
    .addNetworkInterceptor {
        val request = it.request()
        val changedRequest = request.newBuilder()
            .header("User-Agent", "Android-2.2.93/okhttp-4.9.1")
            .build()
        it.proceed(changedRequest)
    }.build()

internal val retrofitSavePushToken = Retrofit.Builder()
    .baseUrl(BASE_URL)
    .client(okHttpClientSavePushToken)
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .addConverterFactory(MoshiConverterFactory.create(moshiSavePushToken))
    .addConverterFactory(ScalarsConverterFactory.create())
    .build()

/**
 * With ignoreUnknownKeys, response fields that no model declares are skipped instead of failing
 * decoding. With encodeDefaults, properties left at their default are still written.
 */
private val jsonConfig = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/**
 * The clients the repositories are built with. getRetrofitApi()/getRetrofitApiTest() are the
 * function forms some screens call; the JvmNames keep the properties' getters apart from them.
 */
object ApiService {
    /**
     * The JvmName keeps the generated getter from clashing with getRetrofitApi() on the JVM.
     */
    @get:JvmName("retrofitApiInstance")
    val retrofitApi: ApiInterface by lazy {
        retrofit.create(ApiInterface::class.java)
    }

    @get:JvmName("retrofitApiTestInstance")
    val retrofitApiTest: ApiInterface by lazy {
        retrofitTest.create(ApiInterface::class.java)
    }

    fun getRetrofitApi(): ApiInterface = retrofitApi

    fun getRetrofitApiTest(): ApiInterface = retrofitApiTest

    /**
     * The serializer of the ktor calls; the auth calls sign the text it makes, so it is the same
     * instance the client sends bodies with.
     */
    val json: Json = jsonConfig

    /**
     * For the hosts that take full URLs (auth v3, IP leads): JSON in and out, status codes left to
     * the caller.
     */
    val ktorClient: HttpClient by lazy {
        // The OkHttp engine is given none of the interceptors or timeouts configured above.
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(jsonConfig) }
            // Every request gets a JSON Content-Type unless a call sets its own.
            defaultRequest { contentType(ContentType.Application.Json) }
        }
    }
}
