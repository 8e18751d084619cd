/*
 * Serves fuel-ordering calls for two fuel services under their own hosts, plus the fleet API's
 * v2/fuel/order calls, all working on the shared State tables fuel_stations, fuel_settings,
 * fuel_pings, fuel_orders, parks and transactions. The fuel-service routes need an apikey query
 * value that matches a fuel_settings row, and they answer with bare JSON. An order needs calls in
 * this order: first a ping on a column, then v2/fuel/order/init within ten minutes. Init uses up
 * the ping, takes the sum from the park balance and stores the order at step 0. Each status call
 * then moves the order one step: Created, Fueling twice, then Completed. A cancel refunds the sum
 * minus sum_completed.
 */
package fleetstub

import java.util.Locale
import kotlin.math.abs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

private const val BENZUBER = "benzuber"
private const val FUEL_UP = "fuelup"
private val HOSTS = mapOf(BENZUBER to "benzuber.fuel-api.example/api", FUEL_UP to "fuelup.fuel-api.example/api")
/** How long a ping keeps a column for the order that follows it. */
private const val PING_KEEP = 10 * 60 * 1000L
private val OPEN = setOf("Created", "Fueling")
/** Status calls after the order is made: the 1st answers Created, then Fueling, and the COMPLETED_STEP-th Completed. */
private const val COMPLETED_STEP = 4

private fun JsonObject.s(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.d(key: String): Double = s(key)?.toDoubleOrNull() ?: 0.0
private fun JsonObject.b(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
private fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject }.orEmpty()
private fun JsonObject.ids(key: String): List<String> = (this[key] as? JsonArray)?.map { (it as JsonPrimitive).content }.orEmpty()
private fun money(v: Double) = String.format(Locale.US, "%.2f", v)
private fun String.amount(): Double? = replace(',', '.').trim().toDoubleOrNull()
/** The fuel APIs answer with bare JSON, not the fleet API's envelope. */
private fun bare(json: JsonElement) = Reply(200, json.toString())

private fun MutableList<JsonObject>.update(row: JsonObject, vararg fields: Pair<String, JsonElement>) {
    this[indexOf(row)] = row.with(*fields)
}

/** A fuel API call's key: 401 without one, 403 when no park has it for [service]. */
private fun Call.checkKey(service: String): String {
    val key = query["apikey"].orEmpty().ifEmpty { throw Reject(401, "apikey is required") }
    if (server.state.table("fuel_settings").none { it.s("service") == service && it.s("apikey") == key })
        throw Reject(403, "Invalid apikey")
    return key
}

private fun State.station(service: String, id: String?) =
    table("fuel_stations").firstOrNull { it.s("service") == service && it.s("id") == id } ?: throw Reject(404, "Station $id not found")

private fun JsonObject.column(id: String?) = list("columns").firstOrNull { it.s("id") == id } ?: throw Reject(404, "Column $id not found")

private fun State.openOrderOn(service: String, station: JsonObject, column: JsonObject) = table("fuel_orders").firstOrNull {
    it.s("status") in OPEN && it.s("service") == service && it.s("station_id") == station.s("id") && it.s("column_id") == column.s("id")
}

/** Why nobody can order at this column now, or null. */
private fun State.columnProblem(service: String, station: JsonObject, column: JsonObject): String? = when {
    !station.b("enable") -> "The station is not taking orders now"
    column.b("locked") -> "Column ${column.s("number")} is out of service"
    openOrderOn(service, station, column) != null -> "Column ${column.s("number")} is busy: another car is being fueled there"
    else -> null
}

/** Changes the park user's balance (the "parks" row, shared with the money area) and lists it in the transactions. */
private fun State.addBalance(cabinet: String?, user: String?, delta: Double, description: String) {
    val parks = table("parks")
    val row = parks.firstOrNull { it.s("cabinet_id") == cabinet && it.s("user_id") == user } ?: return
    val balance = row.d("balance") + delta
    parks.update(row, "balance" to JsonPrimitive(money(balance)))
    table("transactions") += buildJsonObject {
        put("cabinet_id", cabinet); put("user_id", user); put("at", now()); put("type", "Fuel"); put("account", "Main balance")
        put("direction", if (delta < 0) "expense" else "income"); put("amount", money(delta)); put("balance", money(balance))
        put("description", description)
    }
}

/** The caller's park user: the "parks" row of the signed-in driver for the body's cabinet_id/user_id. */
private fun Call.park(): JsonObject {
    val driver = driver()
    val cabinet = need("cabinet_id")
    val user = need("user_id")
    return server.state.table("parks").firstOrNull {
        it.s("driver_id") == driver.id && it.s("cabinet_id") == cabinet && it.s("user_id") == user
    } ?: throw Reject(404, "Park user not found")
}

private fun Call.ordersOf(park: JsonObject) =
    server.state.table("fuel_orders").filter { it.s("cabinet_id") == park.s("cabinet_id") && it.s("user_id") == park.s("user_id") }

/** The order one status call later: Created, Fueling (a third of the litres more each call), then Completed. */
private fun JsonObject.advanced(): JsonObject {
    if (s("status") !in OPEN) return this
    val step = ((this["step"] as? JsonPrimitive)?.intOrNull ?: 0) + 1
    val litres = d("litre") * (step - 1).coerceAtMost(COMPLETED_STEP - 1) / (COMPLETED_STEP - 1)
    val status = when { step == 1 -> "Created"; step < COMPLETED_STEP -> "Fueling"; else -> "Completed" }
    return with(
        "step" to JsonPrimitive(step), "status" to JsonPrimitive(status), "litre_completed" to JsonPrimitive(money(litres)),
        "sum_completed" to JsonPrimitive(if (status == "Completed") s("sum") else money(litres * d("price"))),
    )
}

private fun JsonObject.statusData() = buildJsonObject {
    listOf("order_id", "status", "litre", "litre_completed", "sum_completed", "fuel_name", "station_address", "column_number")
        .forEach { put(it, s(it)) }
    put("price_fuel", s("price"))
}

private fun JsonObject.statusMessage() = when (s("status")) {
    "Created" -> "The order is sent to the station: take the nozzle"
    "Fueling" -> "Fueling"
    "Completed" -> "Fueling completed"
    else -> s("message") ?: "The order is canceled"
}

fun registerFuel(server: FleetStubServer) {
    val state = server.state
    fun stationsOf(service: String) = state.table("fuel_stations").filter { it.s("service") == service }
    fun location(st: JsonObject) = buildJsonObject { put("lat", st["lat"]!!); put("lon", st["lon"]!!) }
    fun fuels(st: JsonObject) = JsonArray(st.list("fuels").map { f -> buildJsonObject { put("id", f.s("id")); put("name", f.s("name")) } })

    for ((service, host) in HOSTS) {
        server.on("$host/station/{stationId}/column/{columnId}/ping") { call ->
            call.checkKey(service)
            val station = state.station(service, call.need("stationId"))
            val column = station.column(call.need("columnId"))
            state.columnProblem(service, station, column)?.let { throw Reject(409, it) }
            val pings = state.table("fuel_pings")
            pings.removeAll { it.s("service") == service && it.s("station_id") == station.s("id") && it.s("column_id") == column.s("id") }
            pings += buildJsonObject { put("service", service); put("station_id", station.s("id")); put("column_id", column.s("id")); put("at", now()) }
            bare(buildJsonObject { put("status", "OK"); put("stationId", station.s("id")); put("columnId", column.s("id")) })
        }

        server.on("$host/order/{orderId}/cancel") { call ->
            val key = call.checkKey(service)
            val orders = state.table("fuel_orders")
            val order = orders.firstOrNull { it.s("order_id") == call.need("orderId") && it.s("service") == service }
                ?: throw Reject(404, "Order ${call.need("orderId")} not found")
            if (state.table("fuel_settings").none { it.s("cabinet_id") == order.s("cabinet_id") && it.s("apikey") == key })
                throw Reject(403, "The order was made with another apikey")
            if (order.s("status") !in OPEN) throw Reject(409, "The order is already ${order.s("status")?.lowercase()}")
            val refund = order.d("sum") - order.d("sum_completed")
            state.addBalance(order.s("cabinet_id"), order.s("user_id"), refund, "Fuel order ${order.s("order_id")} canceled: refund")
            val message = "Canceled by the driver: ${order.s("litre_completed") ?: "0.00"} L poured, ${money(refund)} ₽ returned to the balance"
            orders.update(order, "status" to JsonPrimitive("Canceled"), "message" to JsonPrimitive(message))
            bare(buildJsonObject { put("status", "Canceled"); put("orderId", order.s("order_id")); put("refund", money(refund)) })
        }
    }

    server.on("${HOSTS[BENZUBER]}/stations") { call ->
        call.checkKey(BENZUBER)
        bare(JsonArray(stationsOf(BENZUBER).map { st ->
            buildJsonObject {
                put("id", st["id"]!!); put("name", st.s("name")); put("city", st.s("city")); put("address", st.s("address"))
                put("location", location(st)); put("fuels", fuels(st))
                listOf("postpay", "enable", "orderBefore", "takeBefore").forEach { put(it, st.b(it)) }
            }
        }))
    }

    server.on("${HOSTS[BENZUBER]}/station/{stationId}/columns") { call ->
        call.checkKey(BENZUBER)
        val station = state.station(BENZUBER, call.need("stationId"))
        val fuels = station.list("fuels").associateBy { it.s("id") }
        bare(JsonArray(station.list("columns").map { c ->
            buildJsonObject {
                put("columnId", c.s("id")); put("columnNumber", c.s("number"))
                put("columnLocked", state.columnProblem(BENZUBER, station, c) != null); put("postpay", station.b("postpay"))
                put("products", buildJsonArray {
                    c.ids("fuels").mapNotNull { fuels[it] }.forEach { f ->
                        add(buildJsonObject { put("productId", f.s("id")); put("productName", f.s("name")); put("productPrice", f.d("price")) })
                    }
                })
            }
        }))
    }

    server.on("${HOSTS[FUEL_UP]}/stations") { call ->
        call.checkKey(FUEL_UP)
        bare(JsonArray(stationsOf(FUEL_UP).map { st ->
            buildJsonObject {
                put("id", st.s("id")); put("name", st.s("name")); put("address", st.s("address"))
                put("location", location(st)); put("fuels", fuels(st))
                put("columns", JsonObject(st.list("columns").associate { c ->
                    c.s("id")!! to buildJsonObject { put("fuels", JsonArray(c.ids("fuels").map { JsonPrimitive(it) })) }
                }))
                put("postPay", st.b("postpay")); put("enable", st.b("enable")); put("takeOffBefore", st.b("takeBefore"))
            }
        }))
    }

    server.on("${HOSTS[FUEL_UP]}/station/{stationId}/prices") { call ->
        call.checkKey(FUEL_UP)
        val station = state.station(FUEL_UP, call.need("stationId"))
        bare(JsonArray(station.list("fuels").map { f ->
            buildJsonObject { put("id", f.s("id")); put("name", f.s("name")); put("price", f.s("price")) }
        }))
    }

    server.on("v2/fuel/order/init") { call ->
        val park = call.park()
        val settings = state.table("fuel_settings").firstOrNull { it.s("cabinet_id") == park.s("cabinet_id") && it.b("available") }
            ?: throw Reject(403, "Fuel orders are not available in this park")
        if (call.str("api_key") != settings.s("apikey")) throw Reject(403, "Invalid api_key")
        val service = settings.s("service")!!
        val station = state.station(service, call.need("asu_azs_id"))
        val column = station.column(call.need("column_id"))
        if (call.ordersOf(park).any { it.s("status") in OPEN }) throw Reject(409, "You already have an active fuel order")
        state.columnProblem(service, station, column)?.let { throw Reject(409, it) }
        val pings = state.table("fuel_pings")
        val ping = pings.firstOrNull {
            it.s("service") == service && it.s("station_id") == station.s("id") && it.s("column_id") == column.s("id") &&
                now() - it.d("at") < PING_KEEP
        } ?: throw Reject(409, "Column ${column.s("number")} was not checked: choose the column again")
        val fuelId = call.need("fuel_ext_id")
        val fuel = station.list("fuels").firstOrNull { it.s("id") == fuelId && fuelId in column.ids("fuels") }
            ?: throw Reject(400, "Column ${column.s("number")} does not pour ${call.str("fuel_name") ?: fuelId}")
        val litres = call.need("amount").amount()?.takeIf { it > 0 } ?: throw Reject(400, "Enter the volume")
        val sum = call.need("amount_fuel").amount()?.takeIf { it > 0 } ?: throw Reject(400, "Enter the sum")
        val price = fuel.d("price")
        if (abs(litres * price - sum) > 1.0) throw Reject(409, "${fuel.s("name")} costs ${money(price)} ₽ now: make the order again")
        if (sum > park.d("balance") + 0.005)
            throw Reject(400, "Not enough money: the order costs ${money(sum)} ₽, the balance is ${park.s("balance")} ₽")
        pings.remove(ping)
        val id = "fo-${state.newId()}"
        state.addBalance(park.s("cabinet_id"), park.s("user_id"), -sum,
            "Fuel order $id: ${fuel.s("name")}, ${money(litres)} L, ${station.s("name")}, column ${column.s("number")}")
        state.table("fuel_orders") += buildJsonObject {
            put("order_id", id); put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("service", service)
            put("station_id", station.s("id")); put("station_address", station.s("address"))
            put("column_id", column.s("id")); put("column_number", column.s("number"))
            put("fuel_id", fuel.s("id")); put("fuel_name", fuel.s("name")); put("price", fuel.s("price"))
            put("litre", money(litres)); put("sum", money(sum)); put("status", "Created"); put("step", 0)
            put("litre_completed", "0.00"); put("sum_completed", "0.00"); put("at", now())
        }
        ok(JsonPrimitive(id), "message" to JsonPrimitive("The order is created"))
    }

    server.on("v2/fuel/order/active") { call ->
        val order = call.ordersOf(call.park()).lastOrNull { it.s("status") in OPEN }
            ?: return@on ok(null, "message" to JsonPrimitive("No active fuel order"))
        ok(order.statusData(), "message" to JsonPrimitive(order.statusMessage()))
    }

    server.on("v2/fuel/order/status") { call ->
        val orderId = call.need("order_id")
        val order = call.ordersOf(call.park()).firstOrNull { it.s("order_id") == orderId } ?: throw Reject(404, "Order $orderId not found")
        val next = order.advanced()
        state.table("fuel_orders").let { it[it.indexOf(order)] = next }
        ok(next.statusData(), "message" to JsonPrimitive(next.statusMessage()))
    }
}
