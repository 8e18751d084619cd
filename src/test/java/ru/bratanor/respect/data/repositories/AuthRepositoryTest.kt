/*
 * Drives AuthRepository against a local HttpServer. A success answer must come back as
 * Result.Success with its parsed data, and an error status as Result.Error carrying the server's
 * message. The server and the API_URL_PROPERTY setting live in the companion object; they are set
 * up once before the class and undone after it. The repository gets a Retrofit ApiInterface built
 * on the server's address and a Ktor client with no base URL, which reaches the server through the
 * setting.
 */
package ru.bratanor.respect.data.repositories

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.bratanor.respect.data.remote.API_URL_PROPERTY
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    /**
     * The v3 calls read the setting on every call (apiUrl), so it is set for this class only and
     * put back after. The repository gets its own clients: nothing here builds ApiService's.
     */
    companion object {
        /**
         * One server serves the whole class, and port 0 gives it a free port.
         */
        private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        private var previous: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.createContext("/") { exchange ->
                val (code, reply) = if (exchange.requestURI.path == "/api.fleet-backend.example/v3/auth/phone/state") {
                    200 to """{"success":true,"message":"ok","data":{"state":"login"}}"""
                } else {
                    422 to """{"success":false,"message":"Wrong password"}"""
                }
                val bytes = reply.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            // setProperty returns the value it replaced, so stopServer can restore that value or
            // clear the property when there was none.
            previous = System.setProperty(API_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            previous?.let { System.setProperty(API_URL_PROPERTY, it) } ?: System.clearProperty(API_URL_PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun callsGiveTheServersAnswerOrItsMessage() = runBlocking {
        // ignoreUnknownKeys lets answers with extra fields parse, and encodeDefaults puts fields
        // left at their defaults into request bodies.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
        val client = HttpClient(OkHttp) {
            install(ContentNegotiation) { json(json) }
            // Every request is sent with a JSON content type unless a call sets another one.
            defaultRequest { contentType(ContentType.Application.Json) }
        }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").build()
            .create(ApiInterface::class.java)
        val prefs = ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The same ApiInterface fills both Retrofit parameters.
        val repository = AuthRepository(api, api, prefs, client, json)

        val state = repository.authState("79990001122")
        // The cast fails the test if authState gave anything other than Result.Success; data.data
        // is the envelope's data object.
        assertEquals("login", (state as Result.Success).data.data?.state)
        // The Error must carry the 422 body's message, so equality needs the same
        // RemoteError.ErrorMessage text.
        assertEquals(
            Result.Error(RemoteError.ErrorMessage("Wrong password")),
            repository.authLogin("79990001122", "not-my-password")
        )
    }
}
