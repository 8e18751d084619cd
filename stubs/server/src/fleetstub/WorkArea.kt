package fleetstub

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale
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
import kotlinx.serialization.json.putJsonObject

/*
 * Work: shifts (list, stats, open settings, open, close, odometer check), trips, waybills, over-speeding,
 * penalties and the change-car settings. Datetimes are "yyyy-MM-dd HH:mm:ss", trip distances km,
 * shift and over-speed distances meters; the seed's dates are moved so that its "today" is today.
 */

private val FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val DATE = Regex("""\d{4}-\d{2}-\d{2}( \d{2}:\d{2}:\d{2})?""")
private val TABLES = listOf("shifts", "trips", "waybills", "overspeeds", "penalties")

private fun JsonObject.s(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.d(k: String): Double = s(k)?.toDoubleOrNull() ?: 0.0
private fun JsonObject.l(k: String): Long? = s(k)?.toDoubleOrNull()?.toLong()
private fun money(x: Double) = String.format(Locale.US, "%.2f", x)
private fun num(x: Double) = String.format(Locale.US, "%.1f", x)
private fun at(s: String?): LocalDateTime? = s?.let { LocalDateTime.parse(it, FMT) }
private fun stamp(t: LocalDateTime = LocalDateTime.now()) = t.format(FMT)
private fun secs(a: String?, b: String?): Long =
    if (a == null || b == null) 0 else maxOf(0, Duration.between(at(a), at(b)).seconds)
private fun pct(part: Double, whole: Double) = if (whole > 0) (part * 100 / whole).toLong().toString() else "0"
private fun per(x: Double, by: Double) = money(if (by > 0) x / by else 0.0)

private class WorkCall(val call: Call, val cabinet: String, val user: String) {
    val state = call.server.state
    val ru = call.str("lang") == "ru"
    fun t(en: String, ru: String) = if (this.ru) ru else en
    fun mine(table: String) = state.table(table).filter { it.s("cabinet_id") == cabinet && it.s("user_id") == user }
    fun find(table: String, key: String, name: String = key): JsonObject =
        mine(table).firstOrNull { it.s(key) == call.str(name) } ?: throw Reject(404, t("Not found", "Не найдено"))
    val park: JsonObject get() = state.table("work_parks").firstOrNull { it.s("cabinet_id") == cabinet } ?: JsonObject(emptyMap())
    fun car(id: String?) = state.table("work_cars").firstOrNull { it.s("car_id") == id && it.s("cabinet_id") == cabinet }
    fun carName(id: String?) = car(id)?.s("name") ?: ""
    fun open() = mine("shifts").firstOrNull { it.s("status") == "open" }
    fun dur(sec: Long) = (sec / 3600).let { h -> val m = sec / 60 % 60; if (h > 0) t("$h h $m min", "$h ч $m мин") else t("$m min", "$m мин") }
    fun update(table: String, row: JsonObject, vararg f: Pair<String, JsonElement>) =
        state.table(table).let { it[it.indexOf(row)] = row.with(*f) }
}

/** The caller's park account, checked against the driver's parks; the seed's dates moved on first use. */
private fun Call.ask(): WorkCall {
    val driver = driver()
    val ask = WorkCall(this, need("cabinet_id"), need("user_id"))
    if (ask.state.table("parks").none { it.s("driver_id") == driver.id && it.s("cabinet_id") == ask.cabinet && it.s("user_id") == ask.user })
        throw Reject(403, ask.t("No access to this park", "Нет доступа к этому парку"))
    ask.state.values.remove("work_seed_date")?.let { seed ->
        val days = ChronoUnit.DAYS.between(LocalDate.parse(seed.jsonPrimitive.content), LocalDate.now())
        TABLES.forEach { name -> ask.state.table(name).replaceAll { move(it, days) as JsonObject } }
    }
    return ask
}

private fun move(e: JsonElement, days: Long): JsonElement = when {
    e is JsonObject -> JsonObject(e.mapValues { move(it.value, days) })
    e is JsonArray -> JsonArray(e.map { move(it, days) })
    e is JsonPrimitive && e.isString && DATE.matches(e.content) -> JsonPrimitive(
        if (e.content.length == 10) LocalDate.parse(e.content).plusDays(days).toString()
        else stamp(at(e.content)!!.plusDays(days))
    )
    else -> e
}

/** A trip's money and times, from its row and the park's commissions. */
private class WorkTrip(val row: JsonObject, park: JsonObject) {
    val done = row.s("status") == "1"
    val tariff = row.d("tariff"); val cash = row.d("cash"); val bonus = row.d("bonus"); val tips = row.d("tips"); val toll = row.d("toll")
    val agg = (park["aggregators"] as? JsonArray)?.map { it.jsonObject }?.firstOrNull { it.s("code") == row.s("aggregator") }
    val aggCommission = tariff * (agg?.d("percent") ?: 0.0) / 100
    val partner = tariff * park.d("trip_percent") / 100
    val commission = aggCommission + partner
    val income = tariff - commission + bonus + tips + toll
    val km = row.d("distance")
    val total = secs(row.s("accepted"), row.s("ended"))
    val ride = secs(row.s("started"), row.s("ended"))
}

private fun WorkCall.trips(shift: String? = null) = mine("trips").filter { shift == null || it.s("shift_id") == shift }.map { WorkTrip(it, park) }

private fun WorkCall.compact(s: JsonObject) = buildJsonObject {
    put("shift_id", s.s("shift_id"))
    put("start", s.s("start"))
    put("car", carName(s.s("car_id")))
    if (s.s("status") != "planned") put("duration", dur(secs(s.s("start"), s.s("end") ?: stamp())))
    put("tariff_name", park["tariff"]?.jsonObject?.s("tariff_name"))
    if (s.s("status") == "closed") put("income", money(figures(s)?.userIncome ?: 0.0))
    put("paused", 0)
}

/** The shift-level figures of [s]: its trips and the park's range commission; null without trips. */
private class ShiftFigures(val trips: List<WorkTrip>, tariff: JsonObject?) {
    val done = trips.filter { it.done }
    val sum = { f: (WorkTrip) -> Double -> done.sumOf(f) }
    val dirty = sum { it.income }
    val percent = tariff?.get("percents")?.jsonObject.orEmpty()
        .mapKeys { it.key.toDouble() }.filterKeys { it <= dirty }.maxByOrNull { it.key }?.value?.jsonPrimitive?.content?.toDouble() ?: 0.0
    val fixed = tariff?.get("commission_type_description")?.jsonObject?.s("type") != "percent"
    val parkCommission = if (fixed) percent else dirty * percent / 100
    val userIncome = dirty - parkCommission
}

private fun WorkCall.figures(s: JsonObject) = trips(s.s("shift_id")).takeIf { it.isNotEmpty() }?.let { ShiftFigures(it, park["tariff"]?.jsonObject) }

private fun WorkCall.shiftStats(s: JsonObject): JsonObject {
    val end = s.s("end") ?: stamp()
    val length = secs(s.s("start"), end)
    val odometerKm = s.l("odometer_end")?.let { e -> s.l("odometer_start")?.let { e - it } }
    val tariff = park["tariff"]?.jsonObject
    val aggregators = (park["aggregators"] as? JsonArray)?.map { it.jsonObject }.orEmpty()
    return buildJsonObject {
        putJsonObject("shift") {
            put("calculate_shift", if (s.s("status") == "closed") 1 else 0)
            put("start", s.s("start"))
            put("end", s.s("end"))
            put("duration", dur(length))
            put("distance", odometerKm?.let { (it * 1000).toString() })
        }
        putJsonObject("car") { put("name", carName(s.s("car_id"))); put("photo", car(s.s("car_id"))?.s("photo") ?: "") }
        if (tariff != null) put("tariff", tariff.with("types" to JsonObject(aggregators.associate {
            t("${it.s("name")} commission", "Комиссия ${it.s("name")}") to JsonPrimitive(it.s("percent"))
        })))
        val f = figures(s) ?: return@buildJsonObject
        val sum = f.sum
        val tariffSum = sum { it.tariff }; val cash = sum { it.cash }; val nonCash = tariffSum - cash
        val aggSum = sum { it.aggCommission }; val partnerSum = sum { it.partner }
        val tripsKm = sum { it.km }; val rideSec = f.done.sumOf { it.ride }
        val km = odometerKm?.toDouble() ?: tripsKm
        val parkIncome = f.parkCommission + partnerSum
        val hours = length / 3600.0
        putJsonObject("info") {
            putJsonObject("trips") {
                put("trips_total", f.trips.size.toString())
                put("trips_success", f.done.size.toString())
                put("trips_errors", (f.trips.size - f.done.size).toString())
                put("trips_distance", (tripsKm * 1000).toLong().toString())
            }
            putJsonObject("params") {
                put("tariff", money(tariffSum))
                put("payed", money(tariffSum)); put("payed_percent_from_tariff", pct(tariffSum, tariffSum))
                put("non_cash", money(nonCash)); put("non_cash_percent_from_tariff", pct(nonCash, tariffSum))
                put("cash", money(cash)); put("cash_percent_from_tariff", pct(cash, tariffSum))
                put("bonus", money(sum { it.bonus })); put("subsidy", money(0.0)); put("tips", money(sum { it.tips }))
                put("user_dirty_amount", money(f.dirty))
                put("user_dirty_commission_amount", money(f.dirty))
                putJsonObject("minus_types_amounts") {
                    put(t("Aggregator commissions", "Комиссии агрегаторов"), money(aggSum))
                    if (partnerSum > 0) put(t("Park commission from trips", "Комиссия парка с заказов"), money(partnerSum))
                }
                put("user_income", money(f.userIncome))
                put("park_commission", money(-f.parkCommission))
                put("park_commission_percent", if (f.fixed) money(f.percent) else f.percent.toBigDecimal().stripTrailingZeros().toPlainString())
                put("park_income", money(parkIncome))
                put("see_park_income", park["see_park_income"]?.jsonPrimitive?.contentOrNull == "true")
            }
            putJsonObject("stats") {
                put("total_time_text", dur(length))
                put("trips_total_time_text", dur(rideSec)); put("trips_total_time_percent", pct(rideSec.toDouble(), length.toDouble()))
                put("out_of_trips_total_time_text", dur(length - rideSec))
                put("out_of_trips_total_time_percent", pct((length - rideSec).toDouble(), length.toDouble()))
                put("total_odometer_distance", odometerKm?.let { (it * 1000).toString() })
                put("tariff_per_hour", per(tariffSum, hours))
                put("user_income_per_hour", per(f.userIncome, hours))
                put("park_income_per_hour", per(parkIncome, hours))
                put("tariff_per_km", per(tariffSum, km))
                put("user_income_per_km", per(f.userIncome, km))
                put("park_income_per_km", per(parkIncome, km))
            }
            putJsonObject("transactions") {
                put(t("Card payments", "Безналичные"), money(nonCash))
                put(t("Cash", "Наличные"), money(cash))
                put(t("Aggregator commissions", "Комиссии агрегаторов"), money(-aggSum))
                if (partnerSum > 0) put(t("Park commission from trips", "Комиссия парка с заказов"), money(-partnerSum))
                put(t("Park commission", "Комиссия парка"), money(-f.parkCommission))
            }
            put("shift_park_commission_from_tariff", money(f.parkCommission))
            if (partnerSum > 0) put("trips_park_commission_total", money(-partnerSum))
        }
    }
}

private fun WorkCall.tripItem(trip: WorkTrip) = buildJsonObject {
    val r = trip.row
    put("trip_id", r.s("trip_id")); put("aggregator", r.s("aggregator")); put("car", carName(r.s("car_id")))
    put("booked", r.s("booked")); put("status", r.s("status")?.toInt())
    put("address_from", r.s("address_from")); put("address_to", r.s("address_to"))
    put("duration", dur(trip.total)); put("distance", num(trip.km))
    put("tariff", money(trip.tariff)); put("total_commission", money(trip.commission)); put("income", money(trip.income))
    put("cash", money(trip.cash)); put("income_per_hour", per(trip.income, trip.total / 3600.0)); put("income_per_km", per(trip.income, trip.km))
}

private fun WorkCall.tripDetail(trip: WorkTrip) = tripItem(trip).let { item ->
    val r = trip.row
    val steps = listOf("accepted" to "arrived", "arrived" to "started", "started" to "ended")
    val name = trip.agg?.s("name") ?: r.s("aggregator")
    val moves = if (!trip.done) emptyList() else listOf(
        t("Card payment", "Безналичная оплата") to trip.tariff - trip.cash, t("$name commission", "Комиссия $name") to -trip.aggCommission,
        t("Park commission", "Комиссия парка") to -trip.partner, t("Bonus", "Бонус") to trip.bonus, t("Tips", "Чаевые") to trip.tips,
        t("Toll compensation", "Компенсация платной дороги") to trip.toll,
    ).filter { it.second != 0.0 }
    JsonObject(item - "trip_id" - "duration" + buildJsonObject {
        put("map_url", "")
        put("created", r.s("booked")); put("accepted", r.s("accepted")); put("arrived", r.s("arrived"))
        put("started", r.s("started")); put("ended", r.s("ended")); put("category", r.s("category"))
        put("paid", money(if (trip.done) trip.tariff else 0.0))
        put("aggregator_commission", money(trip.aggCommission)); put("partner_commission", money(trip.partner))
        put("toll", money(trip.toll)); put("bonus", money(trip.bonus)); put("tips", money(trip.tips))
        put("balance", money(trip.income - trip.cash))
        put("average_speed", per(trip.km, trip.ride / 3600.0))
        put("fraud_check_dateTime", r.s("fraud_score")?.let { r.s("ended") })
        put("fraud_score", r.s("fraud_score"))
        put("time_total", dur(trip.total)); put("time_total_sec", trip.total.toString())
        for ((a, b) in steps) {
            val sec = secs(r.s(a), r.s(b))
            put("time_${a}_to_$b", dur(sec)); put("time_${a}_to_${b}_percent", pct(sec.toDouble(), trip.total.toDouble()))
        }
        put("transactions", JsonArray(moves.map { (type, amount) ->
            buildJsonObject {
                put("type", type); put("direction", if (amount > 0) "in" else "out"); put("amount", money(amount))
                put("dateTime", r.s("ended")); put("description", r.s("address_to"))
            }
        }))
    })
}

private fun WorkCall.overspeed(o: JsonObject) = buildJsonObject {
    put("overspeed_id", o.s("overspeed_id"))
    put("id", o.s("overspeed_id"))
    put("user", state.table("parks").firstOrNull { it.s("user_id") == user }?.s("user_name"))
    put("type", o.s("type")); put("car", carName(o.s("car_id"))); put("date_start", o.s("date_start"))
    val sec = o.l("duration_sec") ?: 0
    put("duration", if (sec < 60) t("$sec s", "$sec сек") else dur(sec))
    putJsonObject("limit") { put("min_limit", o.s("limit")) }
    putJsonObject("speed") { put("min_speed", o.s("min_speed")); put("max_speed", o.s("max_speed")) }
    putJsonObject("overspeed") { put("max_overspeed", ((o.l("max_speed") ?: 0) - (o.l("limit") ?: 0)).toString()) }
    put("distance", o.s("distance"))
    put("penalty", if (o.d("penalty") > 0) "${o.s("penalty")} ₽" else "Нет")
    put("track", o["track"] ?: JsonNull)
}

private fun WorkCall.penalty(p: JsonObject, detail: Boolean): JsonObject {
    val names = listOf("New" to "Новый", "Not paid" to "Не оплачен", "Awaiting payment by the park" to "Ожидает оплаты парком",
        "Awaiting deduction from the balance" to "Ожидает списания с баланса", "Under appeal" to "Обжалуется", "Paid" to "Оплачен")
    val status = p.s("status_id")?.toIntOrNull()?.let { names.getOrNull(it) }?.let { t(it.first, it.second) }
    val discountOn = p.s("discount_till")?.let { !LocalDate.parse(it).isBefore(LocalDate.now()) } == true && p.s("status_id") != "5"
    val keep = listOf("penalty_id", "date_time", "uin", "amount", "status_id", "source", "car_id") +
        if (detail) listOf("discount_till", "description", "photo_url") else emptyList()
    return JsonObject(p.filterKeys { it in keep } + buildJsonObject {
        put("status", status); put("car_name", carName(p.s("car_id")))
        if (detail) put("amount_discount", money(if (discountOn) p.d("amount") * p.d("discount_percent") / 100 else 0.0))
    })
}

private fun WorkCall.dateFilter(name: String): LocalDate? = call.body["filters"]?.jsonObject?.s(name)?.takeIf { it != "FALSE" && it.isNotBlank() }?.let {
    runCatching { LocalDate.parse(it, DateTimeFormatter.ofPattern("dd.MM.yyyy")) }.getOrElse { _ -> LocalDate.parse(it.take(10)) }
}

private fun WorkCall.inRange(datetime: String?): Boolean {
    val day = at(datetime)?.toLocalDate() ?: return false
    return dateFilter("date_start")?.let { !day.isBefore(it) } != false && dateFilter("date_end")?.let { !day.isAfter(it) } != false
}

private fun WorkCall.odometerError(car: JsonObject, value: String?): String? {
    val km = value?.trim()?.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: return t("Enter the odometer reading", "Введите показания одометра")
    val last = car.l("odometer") ?: 0
    return when {
        km < last -> t("The reading is below the last one recorded for this car: $last km", "Показания меньше последних для этого автомобиля: $last км")
        km > last + 3000 -> t("The reading is far above the last one recorded for this car: $last km", "Показания намного больше последних для этого автомобиля: $last км")
        else -> null
    }
}

fun registerWork(server: FleetStubServer) {
    server.on("v2/user/get/shifts") { call ->
        val a = call.ask()
        val rows = a.mine("shifts")
        val current = a.open()
        ok(buildJsonObject {
            put("current", current?.let { a.compact(it) } ?: JsonNull)
            put("past", JsonArray(rows.filter { it.s("status") == "closed" }.sortedByDescending { it.s("start") }.map { a.compact(it) }))
            put("future", JsonArray(rows.filter { it.s("status") == "planned" }.sortedBy { it.s("start") }.map { a.compact(it) }))
            put("shift_available", if (current == null) 1 else 0)
            put("is_odometer_necessary", a.park.l("is_odometer_necessary") ?: 0)
        })
    }
    server.on("v2/user/get/shift/active/documents") { call ->
        val a = call.ask()
        val shift = a.open() ?: throw Reject(400, a.t("You have no open shift", "У вас нет открытой смены"))
        ok(buildJsonObject { put("car_documents", a.car(shift.s("car_id"))?.get("documents") ?: JsonArray(emptyList())) })
    }
    server.on("v2/user/shift/stats") { call ->
        val a = call.ask()
        ok(a.shiftStats(a.find("shifts", "shift_id").takeIf { it.s("status") != "draft" } ?: throw Reject(404, a.t("Not found", "Не найдено"))))
    }
    server.on("v2/user/get/shift/open/settings") { call ->
        val a = call.ask()
        if (a.open() != null) throw Reject(400, a.t("You already have an open shift", "У вас уже есть открытая смена"))
        val busy = a.state.table("shifts").filter { it.s("status") == "open" }.map { it.s("car_id") }
        val free = a.state.table("work_cars").filter { it.s("cabinet_id") == a.cabinet && it.s("car_id") !in busy }
        val last = a.mine("shifts").filter { it.s("status") == "closed" }.maxByOrNull { it.s("start")!! }?.s("car_id")
        val draft = a.mine("shifts").firstOrNull { it.s("status") == "draft" }
            ?: buildJsonObject { put("shift_id", a.state.newId()); put("cabinet_id", a.cabinet); put("user_id", a.user); put("status", "draft") }
                .also { a.state.table("shifts").add(it) }
        ok(buildJsonObject {
            put("shift_id", draft.s("shift_id"))
            put("cars", JsonArray(free.map { c -> buildJsonObject { put("car_id", c.s("car_id")); put("name", c.s("name")); put("photo", c.s("photo") ?: "") } }))
            put("default_car_id", (free.firstOrNull { it.s("car_id") == last } ?: free.firstOrNull())?.s("car_id"))
            put("photos_new", a.park["photos"] ?: JsonArray(emptyList()))
            put("is_odometer_necessary", a.park.l("is_odometer_necessary") ?: 0)
            put("photo_control_comments_enabled", a.park["photo_control_comments_enabled"] ?: JsonNull)
        })
    }
    server.on("v2/car/check/odometer") { call ->
        val a = call.ask()
        val car = a.car(call.need("car_id")) ?: throw Reject(404, a.t("Car not found", "Автомобиль не найден"))
        a.odometerError(car, call.str("odometer"))?.let { throw Reject(400, it) }
        ok()
    }
    server.on("v2/user/shift/open") { call ->
        val a = call.ask()
        if (a.open() != null) throw Reject(400, a.t("You already have an open shift", "У вас уже есть открытая смена"))
        val shift = a.mine("shifts").firstOrNull { it.s("shift_id") == call.need("shift_id") && it.s("status") in listOf("draft", "planned") }
            ?: throw Reject(404, a.t("Shift not found", "Смена не найдена"))
        val car = a.car(call.need("car_id")) ?: throw Reject(404, a.t("Car not found", "Автомобиль не найден"))
        if (a.state.table("shifts").any { it.s("status") == "open" && it.s("car_id") == car.s("car_id") })
            throw Reject(400, a.t("This car is already on a shift", "Этот автомобиль уже на смене"))
        val missing = (a.park["photos"] as? JsonArray).orEmpty().map { it.jsonObject.s("id") } - shift["photos"]?.jsonObject.orEmpty().keys
        if (missing.isNotEmpty()) throw Reject(400, a.t("Take the photos first", "Сначала сделайте фото") + ": " + missing.joinToString())
        val odometer = call.str("odometer")?.takeIf { it.isNotBlank() }
        if (odometer != null || a.park.l("is_odometer_necessary") == 1L) a.odometerError(car, odometer)?.let { throw Reject(400, it) }
        val km = odometer?.toLong() ?: car.l("odometer")
        val start = stamp()
        a.update("shifts", shift, "status" to JsonPrimitive("open"), "car_id" to car["car_id"]!!, "start" to JsonPrimitive(start),
            "odometer_start" to JsonPrimitive(km))
        a.update("work_cars", car, "odometer" to JsonPrimitive(km))
        a.state.table("waybills").add(buildJsonObject {
            put("id", a.state.newId().toLong()); put("cabinet_id", a.cabinet); put("user_id", a.user); put("shift_id", shift.s("shift_id"))
            put("car_id", car.s("car_id")); put("status", 2); put("date", start.take(10)); put("date_start", start); put("date_end", null as String?)
            put("link", null as String?); put("atimo_link", null as String?); put("atimo_qr", null as String?)
        })
        ok(JsonPrimitive(shift.s("shift_id")))
    }
    server.on("v2/user/shift/photo/upload") { call ->
        val a = call.ask()
        val shift = a.mine("shifts").firstOrNull { it.s("shift_id") == call.need("shift_id") && it.s("status") in listOf("draft", "planned") }
            ?: throw Reject(404, a.t("Shift not found", "Смена не найдена"))
        val aspect = call.need("photo_type")
        if ((a.park["photos"] as? JsonArray).orEmpty().none { it.jsonObject.s("id") == aspect })
            throw Reject(400, a.t("The shift takes no such photo", "Такое фото для смены не нужно") + ": $aspect")
        val image = call.str("file_base64")?.substringAfter("base64,").orEmpty()
        if (runCatching { Base64.getMimeDecoder().decode(image) }.getOrNull()?.isNotEmpty() != true)
            throw Reject(400, a.t("The image is missing or damaged", "Изображение не передано или повреждено"))
        val url = "https://files.fleet-backend.example/shifts/${shift.s("shift_id")}/$aspect-${a.state.newId()}.jpg"
        a.update("shifts", shift, "photos" to JsonObject(shift["photos"]?.jsonObject.orEmpty() + (aspect to JsonPrimitive(url))))
        ok(buildJsonObject { put("photo_type", aspect); put("file_url", url) })
    }
    server.on("v2/user/shift/close") { call ->
        val a = call.ask()
        val shift = a.open() ?: throw Reject(400, a.t("You have no open shift", "У вас нет открытой смены"))
        val odometer = call.str("odometer")?.toLongOrNull()?.takeIf { it > 0 }
        val start = shift.l("odometer_start") ?: 0
        if (odometer == null && a.park.l("is_odometer_necessary") == 1L) throw Reject(400, a.t("Enter the odometer reading", "Введите показания одометра"))
        if (odometer != null && odometer < start)
            throw Reject(400, a.t("The reading is below the one at the start of the shift: $start km", "Показания меньше, чем в начале смены: $start км"))
        val end = stamp()
        a.update("shifts", shift, "status" to JsonPrimitive("closed"), "end" to JsonPrimitive(end), "odometer_end" to JsonPrimitive(odometer))
        if (odometer != null) a.car(shift.s("car_id"))?.let { a.update("work_cars", it, "odometer" to JsonPrimitive(odometer)) }
        a.mine("waybills").filter { it.s("shift_id") == shift.s("shift_id") && it.s("status") == "2" }
            .forEach { a.update("waybills", it, "status" to JsonPrimitive(3), "date_end" to JsonPrimitive(end)) }
        ok(JsonPrimitive(shift.s("shift_id")))
    }
    server.on("v2/user/get/trips") { call ->
        val a = call.ask()
        ok(buildJsonObject {
            put("trips", JsonArray(a.trips().filter { a.inRange(it.row.s("booked")) }.sortedByDescending { it.row.s("booked") }.map { a.tripItem(it) }))
        })
    }
    server.on("v2/user/trip/stats") { call ->
        val a = call.ask()
        ok(a.tripDetail(WorkTrip(a.find("trips", "trip_id"), a.park)))
    }
    server.on("v2/user/get/waybills") { call ->
        val a = call.ask()
        ok(buildJsonObject {
            put("list", JsonArray(a.mine("waybills").sortedByDescending { it.s("date_start") }.map { w ->
                JsonObject(w - "cabinet_id" - "user_id" - "shift_id" - "car_id" + ("car" to JsonPrimitive(a.carName(w.s("car_id")))))
            }))
        })
    }
    server.on("v2/user/overspeed/list/get") { call ->
        val a = call.ask()
        val f = call.body["filters"]?.jsonObject
        val from = f?.s("time_start") ?: "00:00:00"; val to = f?.s("time_end") ?: "23:59:59"
        ok(buildJsonObject {
            put("overspeed", JsonArray(a.mine("overspeeds").filter { a.inRange(it.s("date_start")) && it.s("date_start")!!.drop(11) in from..to }
                .sortedByDescending { it.s("date_start") }.map { a.overspeed(it) }))
        })
    }
    server.on("v2/user/overspeed/get") { call ->
        val a = call.ask()
        val id = call.str("overspeed_id") ?: call.need("id")
        ok(a.overspeed(a.mine("overspeeds").firstOrNull { it.s("overspeed_id") == id } ?: throw Reject(404, a.t("Not found", "Не найдено"))))
    }
    server.on("v2/user/penalties/list/get") { call ->
        val a = call.ask()
        ok(buildJsonObject { put("penalties", JsonArray(a.mine("penalties").sortedByDescending { it.s("date_time") }.map { a.penalty(it, false) })) })
    }
    server.on("v2/user/penalty/get") { call ->
        val a = call.ask()
        val p = a.find("penalties", "penalty_id")
        ok(buildJsonObject { put("penalty", a.penalty(p, true)); put("log", p["log"] ?: JsonArray(emptyList())) })
    }
    server.on("v2/car/change/save") { call ->
        val a = call.ask()
        val aggregator = (a.park["aggregators"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it.s("id") == call.str("aggregator_id") }
            ?: throw Reject(400, a.t("Choose an aggregator", "Выберите агрегатор"))
        val number = call.str("car_number")?.trim().orEmpty()
        if (number.length < 4) throw Reject(400, a.t("Enter the car number", "Введите номер автомобиля"))
        a.state.table("car_changes").add(buildJsonObject {
            put("cabinet_id", a.cabinet); put("user_id", a.user); put("aggregator", aggregator.s("code")); put("car_number", number); put("date", stamp())
        })
        ok()
    }
    server.on("v2/car/get/change/settings") { call ->
        val a = call.ask()
        ok(buildJsonObject {
            putJsonObject("aggregators_list") {
                (a.park["aggregators"] as? JsonArray)?.forEach { put(it.jsonObject.s("id")!!, it.jsonObject.s("name")) }
            }
        })
    }
}
