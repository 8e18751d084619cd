/*
 * Checks that UserRepository's shifts request reaches the server with the stored auth token. Both
 * a success and an error answer must land in shiftsListResponse. The server records each request's
 * path and body, and answers 200 only when the body names park-1 and 400 otherwise. awaitShifts
 * pumps the main looper until the LiveData holds a value, so resetShiftsList must clear that value
 * before the second request.
 */
package ru.bratanor.respect.data.repositories

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.utils.AUTH_TOKEN_KEY

/** The repository gets its own Retrofit client for a local server, so no URL setting is involved. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    /**
     * Holds the path and body of every request; it is guarded by its own lock because the server
     * thread adds to it.
     */
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += exchange.requestURI.path + " " + body }
            // The answer depends only on the park in the body: park-1 succeeds, and any other park
            // gets the error with timestamp 2.
            val (status, reply) = if ("\"cabinet_id\":\"park-1\"" in body) 200 to """{"success":true,"message":"2 shifts","timestamp":1}"""
            else 400 to """{"success":false,"message":"Unknown park","timestamp":2}"""
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        start()
    }

    /**
     * Built at construction, after the server has started, so its port is known.
     */
    private val repository = ApplicationProvider.getApplicationContext<Application>().let { app ->
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/v2/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(ApiInterface::class.java)
        val prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the token is stored before UserRepository is built and
        // can be sent in the request.
        prefs.edit().putString(AUTH_TOKEN_KEY, "seed-token").commit()
        UserRepository(api, api, getDatabase(app), prefs)
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Runs up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s in all; once
     * the value is set, each round does nothing.
     */
    private fun awaitShifts() = repeat(1000) {
        if (repository.shiftsListResponse.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun answersAndErrorsReachTheLiveData() {
        repository.getShiftsList("park-1", "user-1")
        awaitShifts()
        assertEquals("2 shifts", repository.shiftsListResponse.value?.message)
        assertEquals(true, repository.shiftsListResponse.value?.success)
        // Exactly one request has been made so far, and its body starts with the seeded token
        // under auth_token.
        assertTrue(requests.single(), requests.single().startsWith("/v2/user/get/shifts {\"auth_token\":\"seed-token\""))

        // Without the reset, the old success would already satisfy awaitShifts, and the error
        // answer would not be waited for.
        repository.resetShiftsList()
        repository.getShiftsList("park-9", "user-1")
        awaitShifts()
        val error = repository.shiftsListResponse.value
        // In the error case, success is false, the message and timestamp come from the 400 body,
        // and code comes from the HTTP status.
        assertEquals(listOf(false, "Unknown park", 2L, 400), listOf(error?.success, error?.message, error?.timestamp, error?.code))
    }
}
