/*
 * Stand-in for the fleet API server that the app talks to (the v2 and v3 API, the IP-leads service and
 * the two fuel-station APIs), which can't be had here. A small HTTP server on this machine, state in
 * memory, seeded from the JSON files of stubs/server/seed. The app reaches it through the system property
 * respect.api.url: a call to https://<host>/<path> arrives here as /<host>/<path>.
 *   Start: FleetStubServerKt [port]   (a free port when none is given; the URL is printed)
 */
package fleetstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** One request: its host, path, query, path parameters and JSON body. */
class Call(
    val server: FleetStubServer,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val params: Map<String, String>,
    val body: JsonObject,
    val headers: Map<String, String>,
) {
    /** A body, query or path value as text, or null. */
    fun str(name: String): String? =
        params[name] ?: (body[name] as? JsonPrimitive)?.contentOrNull ?: query[name]

    fun need(name: String): String = str(name) ?: throw Reject(400, "Field $name is required")

    /** The signed-in driver that the body's auth_token names; a 401 otherwise. */
    fun driver(): Driver = server.state.driverFor(str("auth_token")) ?: throw Reject(401, "Unauthorized")
}

/** The answer to a request: a status and a JSON text. */
class Reply(val status: Int, val json: String)

/** Ends a request with an error answer in the API's shape. */
class Reject(val status: Int, override val message: String) : Exception(message)

fun now(): Long = System.currentTimeMillis()

/** The API's success answer: success, message, timestamp, code, then data and any more fields. */
fun ok(data: JsonElement? = null, vararg more: Pair<String, JsonElement>): Reply = Reply(200, buildJsonObject {
    put("success", true)
    put("message", "OK")
    put("timestamp", now())
    put("code", 200)
    if (data != null) put("data", data)
    more.forEach { (k, v) -> put(k, v) }
}.toString())

fun fail(status: Int, message: String): Reply = Reply(status, buildJsonObject {
    put("success", false)
    put("message", message)
    put("timestamp", now())
    put("code", status)
}.toString())

class FleetStubServer(port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Pair<List<String>, (Call) -> Reply>>()
    val state = State()
    val url: String get() = "http://localhost:${http.address.port}"

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        registerAll()
    }

    /** Answers [path] (after the host, e.g. "v2/user/get/shifts"; "{id}" segments are parameters;
     *  a leading "host/" limits it to that host). */
    fun on(path: String, handler: (Call) -> Reply) {
        routes += path.split('/') to handler
    }

    /** Seeds the state afresh and registers every area's calls. */
    private fun registerAll() {
        on("__reset") { state.reset(); ok() }
        Areas.all.forEach { it(this) }
        state.reset()
    }

    fun start(): FleetStubServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val host = segments.first()
        val rest = segments.drop(1)
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrElse { JsonObject(emptyMap()) }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }
        val reply = try {
            val (handler, params) = match(host, rest) ?: throw Reject(404, "No such call: ${rest.joinToString("/")}")
            synchronized(state) { handler(Call(this, host, rest.joinToString("/"), query, params, body, headers)) }
        } catch (e: Reject) {
            fail(e.status, e.message)
        }
        val bytes = reply.json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun match(host: String, rest: List<String>): Pair<(Call) -> Reply, Map<String, String>>? {
        for (wanted in listOf(listOf(host) + rest, rest)) {
            for ((pattern, handler) in routes) {
                if (pattern.size != wanted.size) continue
                val params = mutableMapOf<String, String>()
                val fits = pattern.indices.all { i ->
                    val p = pattern[i]
                    if (p.startsWith("{")) { params[p.trim('{', '}')] = wanted[i]; true } else p == wanted[i]
                }
                if (fits) return handler to params
            }
        }
        return null
    }
}

/** The drivers and everything else the server keeps, in memory. */
class State {
    val drivers = mutableListOf<Driver>()
    /**
     * Each area's collections, by name: lists of JSON objects that the handlers change. A table is
     * copied on each write, so a test can read it while a call changes it.
     */
    val tables = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Each area's single values, by name. */
    val values = mutableMapOf<String, JsonElement>()
    private var nextId = 1000

    fun newId(): String = (nextId++).toString()

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { CopyOnWriteArrayList() }

    fun driverFor(token: String?): Driver? = drivers.firstOrNull { token != null && token in it.tokens }

    fun driverByPhone(phone: String?): Driver? = drivers.firstOrNull { it.phone == phone?.filter(Char::isDigit) }

    /** Drops all state and loads every seed file again. */
    fun reset() {
        drivers.clear(); tables.clear(); values.clear(); nextId = 1000
        Areas.seeds.forEach { seed(it) }
    }

    /** Loads seed/<area>.json: "drivers" become drivers, arrays tables, anything else a value. */
    private fun seed(area: String) {
        val text = State::class.java.getResource("/fleetstub/$area.json")?.readText() ?: return
        for ((key, value) in Json.parseToJsonElement(text).jsonObject) {
            when {
                key == "drivers" -> (value as JsonArray).forEach { drivers += Driver.from(it.jsonObject) }
                value is JsonArray -> table(key).addAll(value.map { it.jsonObject })
                else -> values[key] = value
            }
        }
    }
}

/** A driver: phone (digits), password (null until set), issued tokens and sign-in codes. */
class Driver(val id: String, val phone: String, var name: String, var password: String?) {
    val tokens = mutableSetOf<String>()
    var pendingCode: String? = null

    companion object {
        fun from(o: JsonObject) = Driver(
            o["id"]!!.jsonPrimitive.content,
            o["phone"]!!.jsonPrimitive.content,
            o["name"]?.jsonPrimitive?.content.orEmpty(),
            (o["password"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull,
        ).apply { (o["tokens"] as? JsonArray)?.forEach { tokens += it.jsonPrimitive.content } }
    }
}

/** Replaces fields of a JSON object. */
fun JsonObject.with(vararg fields: Pair<String, JsonElement>): JsonObject = JsonObject(this + fields)

fun main(args: Array<String>) {
    val server = FleetStubServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("Fleet API stand-in listening at ${server.url}  (run the app with -Drespect.api.url=${server.url})")
}
