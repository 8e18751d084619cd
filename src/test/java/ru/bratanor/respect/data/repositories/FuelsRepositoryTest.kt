/*
 * Checks FuelsRepository's station loading and column ping against a local HttpServer that is
 * built for each test and stopped after it. getAzsStations and pingColumn report through LiveData,
 * so awaitValue observes it and pumps the main looper until a non-null value appears. The loaded
 * stations are also checked in the Room database, which is read on a separate thread.
 */
package ru.bratanor.respect.data.repositories

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.data.remote.ApiInterfaceBenzuber
import ru.bratanor.respect.data.remote.ApiInterfaceFuelUp

@RunWith(RobolectricTestRunner::class)
class FuelsRepositoryTest {

    /**
     * Each test instance gets its own server on a free port. /stations answers with one station in
     * JSON, and every other path gets 409 with plain text.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (code, reply) = if (exchange.requestURI.path == "/stations") {
                200 to """[{"id":"s1","name":"Station","address":"Nevsky 1","location":{"lat":59.9,"lon":30.3},
                    "fuels":[{"id":"95","name":"AI-95"}],"columns":{"1":{"fuels":["95"]}},"enable":true}]"""
            } else {
                // This is plain text, not JSON, and the ping must carry this body as its error
                // message.
                409 to "Column is busy"
            }
            val bytes = reply.toByteArray()
            // No Content-Type header is set on either answer.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Ignores null values, then idles the main looper and sleeps 20 ms up to 500 times, about 10 s
     * in all. Returns null if nothing arrived.
     */
    private fun <T> LiveData<T>.awaitValue(): T? {
        var value: T? = null
        observeForever { if (it != null) value = it }
        repeat(500) { if (value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        return value
    }

    @Test
    fun stationsAreLoadedAndStoredAndAPingErrorCarriesTheServersText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Moshi with KotlinJsonAdapterFactory maps the JSON into Kotlin classes by reflection.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        val db = getDatabase(app)
        val repository = FuelsRepository(
            retrofit.create(ApiInterfaceBenzuber::class.java),
            retrofit.create(ApiInterfaceFuelUp::class.java),
            retrofit.create(ApiInterface::class.java),
            db,
            app.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        )

        // The server answers the same way whatever these arguments are, since it looks only at the
        // path.
        repository.getAzsStations("key", "fuelup", true)
        val stations = repository.stationsListDomain.awaitValue()
        assertEquals(200, stations?.code)
        // single() fails the test if the station list does not hold exactly one entry.
        val station = stations?.response?.single()
        assertEquals(listOf("AI-95"), station?.fuels?.map { it.name })
        // The columns object maps a column number to its fuel ids, so column 1 takes fuel 95.
        assertEquals(mapOf("1" to listOf("95")), station?.columns)
        var stored = emptyList<String>()
        // Read on a worker thread because Room refuses queries on the main thread; join waits for
        // the read to finish.
        Thread { stored = db.getFuelUpDao().getStations().map { it.name } }.apply { start(); join() }
        assertEquals(listOf("Station"), stored)

        repository.pingColumn("fuelup", "s1", "1", "key")
        val ping = repository.pingStatusCode.awaitValue()
        // Both the code and errorMessage come from the 409 reply.
        assertEquals(409, ping?.code)
        assertEquals("Column is busy", ping?.errorMessage)
    }
}
