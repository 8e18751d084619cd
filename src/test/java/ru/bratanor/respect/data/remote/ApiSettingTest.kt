/*
 * Checks API_URL_PROPERTY, the system property that sends the app's API calls to another host. One
 * test points ApiService.retrofitApi at a local HttpServer and checks the path and JSON body it
 * receives. The other calls apiUrl directly, with and without the property. Both restore the
 * property's earlier value in finally, so later tests in the same JVM see it unchanged.
 */
package ru.bratanor.respect.data.remote

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiSettingTest {

    /**
     * ApiService reads the setting once, when its clients are built: this must be the first use of
     * it in this JVM (tests under Robolectric get their own copy of the class).
     */
    @Test
    fun settingSendsCallsToTheLocalServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var path = ""
        var body = ""
        // Records the request path and body for the asserts, then answers with a fixed success
        // envelope whose data is a one-item list.
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            body = exchange.requestBody.readBytes().decodeToString()
            val reply = """{"success":true,"message":"ok","timestamp":1,"data":["Shift"]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val previous = System.getProperty(API_URL_PROPERTY)
        System.setProperty(API_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        try {
            val response = ApiService.retrofitApi.getParkChatTitles(mapOf("auth_token" to "token")).execute()
            assertEquals(200, response.code())
            assertEquals(listOf("Shift"), response.body()?.data)
            // The original host and path reach the local server as the request path, placed after
            // the setting.
            assertEquals("/api.fleet-backend.example/v2/park/get/chat/titles", path)
            assertTrue(body, body.contains("\"auth_token\":\"token\""))
        } finally {
            if (previous == null) System.clearProperty(API_URL_PROPERTY) else System.setProperty(API_URL_PROPERTY, previous)
            server.stop(0)
        }
    }

    @Test
    fun withoutTheSettingUrlsStand() {
        // clearProperty returns the old value, which is kept so it can be restored afterwards.
        val previous = System.clearProperty(API_URL_PROPERTY)
        try {
            val url = "https://api.fleet-backend.example/v2/"
            // With no setting, apiUrl hands the URL back unchanged.
            assertEquals(url, apiUrl(url))
            System.setProperty(API_URL_PROPERTY, "http://127.0.0.1:8080/")
            assertEquals("http://127.0.0.1:8080/api.fleet-backend.example/v2/", apiUrl(url))
        } finally {
            if (previous == null) System.clearProperty(API_URL_PROPERTY) else System.setProperty(API_URL_PROPERTY, previous)
        }
    }
}
