package fleetstub

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/*
 * Car inspections ("checkups": tables checkup_cars, checkups, checkup_tasks) and photo controls (table
 * photocontrols). A checkup's kind is routine, supply or return, as its car allows ("types"; routine alone
 * when unset); the park's tasks (checkup_tasks) come with each of its checkups. status_id "0" draft, "2"
 * waiting for a signature, "1" done, "6" declined. A routine checkup is done when the driver submits it;
 * the others wait until the missing side signs (approve), which ping reports. Dates in seeds may be
 * relative: "-3d 10:15".
 */

private const val FILES = "https://api.fleet-backend.example/files"
private val SIDES = listOf("front", "back", "left", "right", "top")
private val KINDS = mapOf(
    "routine" to listOf("Плановый осмотр", "Routine inspection"),
    "supply" to listOf("Выдача автомобиля", "Car handover"),
    "return" to listOf("Возврат автомобиля", "Car return"),
)
private val STATUSES = mapOf(
    "0" to listOf("Новый", "New"), "1" to listOf("Пройден", "Passed"),
    "2" to listOf("Ожидает подписи", "Awaiting signature"), "6" to listOf("Отклонён", "Declined"),
)
private val VIEWS = mapOf(
    "routine" to listOf("front", "back", "left", "right", "dashboard"),
    "supply" to listOf("front", "back", "left", "right", "top", "front_driver", "front_passenger", "dashboard",
        "back_passenger", "trunk", "engine", "additional"),
)
private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun nowText(): String = LocalDateTime.now().format(stamp)

/** A date as the app reads it; "-3d 10:15" is 3 days ago at 10:15. */
private fun dateText(v: JsonElement?): String? {
    val s = (v as? JsonPrimitive)?.contentOrNull ?: return null
    if (!s.startsWith("-")) return s
    return "${LocalDate.now().minusDays(s.drop(1).substringBefore('d').toLong())}T${s.substringAfter(' ')}:00"
}

private fun Call.ru(ru: String, en: String) = if (str("lang") == "en") en else ru

private fun JsonObject.s(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

private fun MutableList<JsonObject>.replace(old: JsonObject, new: JsonObject): JsonObject = new.also { set(indexOf(old), it) }

/** The park user the call acts for (cabinet_id, user_id), which must be one of the driver's parks. */
private fun Call.parkUser(): Pair<String, String> {
    val driver = driver()
    val cabinet = need("cabinet_id")
    val user = need("user_id")
    server.state.table("parks").firstOrNull { it.s("driver_id") == driver.id && it.s("cabinet_id") == cabinet && it.s("user_id") == user }
        ?: throw Reject(403, ru("Нет доступа к этому парку", "No access to this park"))
    return cabinet to user
}

/** A filter from the body's "filters" or the body itself; "FALSE" or blank is no filter. */
private fun Call.filter(name: String): String? =
    ((body["filters"] as? JsonObject)?.s(name) ?: str(name))?.takeIf { it.isNotBlank() && it != "FALSE" }

private fun Call.inDates(date: String?): Boolean {
    val day = date?.take(10)?.let(LocalDate::parse) ?: return true
    fun parse(d: String) = runCatching { LocalDate.parse(d, DateTimeFormatter.ofPattern("dd.MM.yyyy")) }
        .recoverCatching { LocalDate.parse(d) }.getOrElse { throw Reject(400, ru("Неверная дата", "Invalid date") + ": $d") }
    return filter("date_start")?.let { !day.isBefore(parse(it)) } ?: true &&
        filter("date_end")?.let { !day.isAfter(parse(it)) } ?: true
}

/** Stores an uploaded image (checked to be base64) and gives its URL. */
private fun Call.upload(field: String, folder: String, name: String): String {
    val data = str(field)?.substringAfter("base64,")?.takeIf { it.isNotBlank() }
        ?: throw Reject(400, ru("Не передано изображение", "The image is missing") + " ($field)")
    if (runCatching { Base64.getMimeDecoder().decode(data) }.getOrNull()?.isNotEmpty() != true)
        throw Reject(400, ru("Изображение повреждено", "The image is not valid base64"))
    return "$FILES/$folder/$name-${server.state.newId()}.jpg"
}

fun registerInspections(server: FleetStubServer) {
    val state = server.state
    val checkups = { state.table("checkups") }
    val cars = { state.table("checkup_cars") }
    val controls = { state.table("photocontrols") }

    fun Call.checkup(): JsonObject {
        val (cabinet, user) = parkUser()
        val id = need("checkup_id")
        return checkups().firstOrNull { it.s("checkup_id") == id && it.s("cabinet_id") == cabinet && it.s("user_id") == user }
            ?: throw Reject(404, ru("Осмотр $id не найден", "Inspection $id not found"))
    }

    fun Call.draft(): JsonObject = checkup().also {
        if (it.s("status_id") != "0") throw Reject(400, ru("Осмотр уже отправлен", "The inspection has already been submitted"))
    }

    fun Call.control(): JsonObject {
        val (cabinet, user) = parkUser()
        val id = need("photo_control_id")
        return controls().firstOrNull { it.s("photo_control_id") == id && it.s("cabinet_id") == cabinet && it.s("user_id") == user }
            ?: throw Reject(404, ru("Фотоконтроль $id не найден", "Photo control $id not found"))
    }

    fun views(row: JsonObject) = VIEWS[row.s("kind")] ?: VIEWS.getValue("supply")

    fun types(car: JsonObject): JsonElement = car["types"] ?: JsonArray(listOf(JsonPrimitive("routine")))

    /** A finished checkup leaves its odometer, defects and equipment on the car. */
    fun finish(row: JsonObject) {
        val car = cars().firstOrNull { it.s("car_id") == row.s("car_id") && it.s("cabinet_id") == row.s("cabinet_id") } ?: return
        val equipment = JsonObject(row["equipment"]!!.jsonObject.mapValues { (_, g) ->
            JsonObject(g.jsonObject + ("items" to JsonArray(g.jsonObject["items"]!!.jsonArray.map {
                val item = it.jsonObject
                JsonObject(item + ("status" to (item["status_after"] ?: item["status"]!!)) - "status_after")
            })))
        })
        val defects = JsonArray(row["defects"]!!.jsonArray.map { JsonObject(it.jsonObject + ("inherited" to JsonPrimitive(true))) })
        cars().replace(car, car.with("odometer" to row["odometer_value"]!!, "defects" to defects, "equipment" to equipment))
    }

    server.on("v2/checkup/list/get") { call ->
        val (cabinet, user) = call.parkUser()
        val list = checkups()
            .filter { it.s("cabinet_id") == cabinet && it.s("user_id") == user }
            .filter { r -> call.filter("status")?.let { it == r.s("status_id") } ?: true }
            .map { it to dateText(it["date_created"]) }
            .filter { call.inDates(it.second) }
            .sortedByDescending { it.second }
            .map { (r, created) ->
                val car = cars().firstOrNull { it.s("car_id") == r.s("car_id") }
                buildJsonObject {
                    put("id", r.s("checkup_id")); put("checkup_id", r.s("checkup_id")); put("car_id", r.s("car_id"))
                    put("car_name", car?.s("name") ?: r.s("car_id"))
                    put("type", KINDS.getValue(r.s("kind")!!).let { call.ru(it[0], it[1]) })
                    put("status_id", r.s("status_id"))
                    put("status_text", STATUSES.getValue(r.s("status_id")!!).let { call.ru(it[0], it[1]) })
                    put("date_created", created); put("date_committed", dateText(r["date_committed"]))
                }
            }
        ok(buildJsonObject {
            put("can_create", cars().any { it.s("cabinet_id") == cabinet })
            put("checkups_list", JsonArray(list))
        })
    }

    server.on("v2/checkup/cars/get") { call ->
        val (cabinet, _) = call.parkUser()
        ok(buildJsonObject {
            put("cars", JsonArray(cars().filter { it.s("cabinet_id") == cabinet }.map {
                buildJsonObject { put("car_id", it.s("car_id")); put("name", it.s("name")); put("photo", it.s("photo")); put("types", types(it)) }
            }))
        })
    }

    server.on("v2/checkup/create") { call ->
        val (cabinet, user) = call.parkUser()
        val car = cars().firstOrNull { it.s("car_id") == call.need("car_id") && it.s("cabinet_id") == cabinet }
            ?: throw Reject(404, call.ru("Автомобиль не найден", "Car not found"))
        val type = call.need("type").lowercase()
        val kind = KINDS.keys.firstOrNull { type.startsWith(it.take(3)) }
            ?: throw Reject(400, call.ru("Неизвестный тип осмотра", "Unknown inspection type") + ": $type")
        if (types(car).jsonArray.none { it.jsonPrimitive.content == kind })
            throw Reject(400, call.ru("Этот осмотр автомобиля недоступен", "The car can't be given this inspection") + ": $kind")
        val id = state.newId()
        val name = call.driver().name
        checkups() += buildJsonObject {
            put("checkup_id", id); put("cabinet_id", cabinet); put("user_id", user); put("car_id", car.s("car_id"))
            put("kind", kind); put("status_id", "0"); put("date_created", nowText()); put("date_committed", null as String?)
            put("created_by", "driver"); put("user_fio", name)
            put("respondent_id", if (kind == "routine") user else "manager-$cabinet")
            put("respondent_fio", if (kind == "routine") name else call.ru("Менеджер парка", "Park manager"))
            put("odometer_value", null as String?); put("description", null as String?); put("answer", null as String?)
            put("photos", JsonObject(emptyMap())); put("signs", JsonObject(emptyMap()))
            put("defects", car["defects"] ?: JsonArray(emptyList()))
            put("equipment", JsonObject(car["equipment"]?.jsonObject.orEmpty().mapValues { (_, g) ->
                JsonObject(g.jsonObject + ("items" to JsonArray(g.jsonObject["items"]!!.jsonArray.map {
                    JsonObject(it.jsonObject + ("status_after" to JsonNull))
                })))
            }))
        }
        ok(buildJsonObject { put("checkup_id", id) })
    }

    server.on("v2/checkup/settings/get") { call ->
        val r = call.checkup()
        val signs = r["signs"]!!.jsonObject
        val photos = r["photos"]!!.jsonObject
        val defects = r["defects"]!!.jsonArray.map { it.jsonObject }
        ok(buildJsonObject {
            put("type", KINDS.getValue(r.s("kind")!!).let { call.ru(it[0], it[1]) })
            put("description", r.s("description")); put("odometer_value", r.s("odometer_value"))
            put("user_id", r.s("user_id")); put("respondent_id", r.s("respondent_id"))
            put("can_approve", r.s("status_id") == "2" && signs.s("user_sign") == null)
            put("signs", signs)
            put("users", buildJsonObject { put("user_fio", r.s("user_fio")); put("respondent_fio", r.s("respondent_fio")) })
            put("photo_types", buildJsonArray { views(r).forEach { add(buildJsonObject { put("file_name", it) }) } })
            put("general_photos", photos)
            put("current_defects", buildJsonObject {
                SIDES.filter { it in views(r) }.forEach { side ->
                    put(side, JsonArray(defects.filter { it.s("view") == side }.map { JsonObject(it - "view" - "inherited") }))
                }
            })
            put("current_equipment", r["equipment"]!!)
            put("business_tasks", JsonArray(state.table("checkup_tasks").filter { it.s("cabinet_id") == r.s("cabinet_id") }.map { JsonObject(it - "cabinet_id") }))
        })
    }

    server.on("v2/checkup/ping") { call ->
        ok(buildJsonObject { put("status", call.checkup().s("answer")) })
    }

    server.on("v2/checkup/odometer/set") { call ->
        val r = call.draft()
        val value = (call.str("odometer_value") ?: call.str("odometer") ?: call.need("value")).trim()
        val km = value.toLongOrNull()?.takeIf { it > 0 }
            ?: throw Reject(400, call.ru("Введите показания одометра числом", "Enter the odometer reading as a number"))
        val last = cars().firstOrNull { it.s("car_id") == r.s("car_id") }?.s("odometer")?.toLongOrNull() ?: 0
        if (km < last) throw Reject(400, call.ru("Показания не могут быть меньше прежних ($last км)", "The reading can't be lower than the last one ($last km)"))
        checkups().replace(r, r.with("odometer_value" to JsonPrimitive(km.toString())))
        ok()
    }

    server.on("v2/checkup/photo/add") { call ->
        val r = call.draft()
        val view = call.str("photo_type") ?: call.str("view") ?: call.need("file_name")
        if (view !in views(r) || view == "top") throw Reject(400, call.ru("Этот снимок не нужен в осмотре", "This inspection takes no such photo") + ": $view")
        val url = call.upload("file_base64", "checkups/${r.s("checkup_id")}", view)
        checkups().replace(r, r.with("photos" to JsonObject(r["photos"]!!.jsonObject + (view to JsonPrimitive(url)))))
        ok(buildJsonObject { put("file_url", url) })
    }

    server.on("v2/checkup/defect/add") { call ->
        val r = call.draft()
        val view = call.need("photo_type")
        if (view !in SIDES || view !in views(r)) throw Reject(400, call.ru("Дефект можно отметить только на схеме кузова", "Defects are marked on the body views only") + ": $view")
        val x = call.need("point_x").toFloatOrNull()
        val y = call.need("point_y").toFloatOrNull()
        if (x == null || y == null) throw Reject(400, call.ru("Неверная точка дефекта", "Invalid defect point"))
        val id = state.newId()
        val defect = buildJsonObject {
            put("defect_id", id); put("view", view); put("point_x", x); put("point_y", y)
            put("area", call.str("area")); put("comment", call.str("comment")); put("defect_grade", call.str("defect_grade"))
            put("image_url", if (call.str("file_base64").isNullOrBlank()) null else call.upload("file_base64", "checkups/${r.s("checkup_id")}", "defect"))
        }
        checkups().replace(r, r.with("defects" to JsonArray(r["defects"]!!.jsonArray + defect)))
        ok(buildJsonObject { put("defect_id", id) })
    }

    server.on("v2/checkup/defect/delete") { call ->
        val r = call.draft()
        val id = call.need("defect_id")
        val defects = r["defects"]!!.jsonArray.map { it.jsonObject }
        val defect = defects.firstOrNull { it.s("defect_id") == id } ?: throw Reject(404, call.ru("Дефект не найден", "Defect not found"))
        if (defect.s("inherited") == "true") throw Reject(400, call.ru("Дефект из прошлого осмотра удалить нельзя", "A defect found by an earlier inspection can't be deleted"))
        checkups().replace(r, r.with("defects" to JsonArray(defects - defect)))
        ok()
    }

    server.on("v2/checkup/submit") { call ->
        val r = call.draft()
        if (r.s("odometer_value") == null) throw Reject(400, call.ru("Укажите показания одометра", "Enter the odometer reading"))
        val missing = views(r).filter { it != "top" && it !in r["photos"]!!.jsonObject }
        if (missing.isNotEmpty()) throw Reject(400, call.ru("Не сделаны снимки", "Photos missing") + ": ${missing.joinToString()}")
        val sign = call.upload(if (call.str("user_sign") != null) "user_sign" else "sign", "signs", "sign")
        val sent = call.body["equipment"]
        val marks: Map<String, JsonElement> = when (sent) {
            is JsonObject -> sent
            is JsonArray -> sent.associate { it.jsonObject.s("id").orEmpty() to (it.jsonObject["status_after"] ?: it.jsonObject["status"] ?: JsonNull) }
            else -> emptyMap()
        }
        val equipment = JsonObject(r["equipment"]!!.jsonObject.mapValues { (_, g) ->
            JsonObject(g.jsonObject + ("items" to JsonArray(g.jsonObject["items"]!!.jsonArray.map {
                val item = it.jsonObject
                val mark = (marks[item.s("id")] as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()
                JsonObject(item + ("status_after" to JsonPrimitive(mark ?: item.s("status_after")?.toBooleanStrictOrNull() ?: (item.s("status") == "true"))))
            })))
        })
        val routine = r.s("kind") == "routine"
        val done = r.with(
            "status_id" to JsonPrimitive(if (routine) "1" else "2"),
            "description" to JsonPrimitive(call.str("comment")),
            "equipment" to equipment,
            "signs" to buildJsonObject { put(if (routine) "user_responsible_sign" else "user_sign", sign) },
            "date_committed" to if (routine) JsonPrimitive(nowText()) else JsonNull,
            "answer" to if (routine) JsonPrimitive("1") else JsonNull,
        )
        checkups().replace(r, done)
        if (routine) finish(done)
        ok()
    }

    server.on("v2/checkup/approve") { call ->
        val r = call.checkup()
        if (r.s("status_id") != "2") throw Reject(400, call.ru("Осмотр не ожидает подписи", "The inspection isn't waiting for a signature"))
        val agree = call.need("user_answer").toBooleanStrictOrNull() ?: throw Reject(400, "Field user_answer must be true or false")
        val signs = r["signs"]!!.jsonObject
        val slot = if (signs.s("user_sign") == null) "user_sign" else "user_responsible_sign"
        val sign = if (agree || !call.str("user_sign").isNullOrBlank()) call.upload("user_sign", "signs", "sign") else null
        val done = r.with(
            "status_id" to JsonPrimitive(if (agree) "1" else "6"),
            "answer" to JsonPrimitive(if (agree) "1" else "0"),
            "date_committed" to JsonPrimitive(nowText()),
            "signs" to if (sign == null) signs else JsonObject(signs + (slot to JsonPrimitive(sign))),
        )
        checkups().replace(r, done)
        if (agree) finish(done)
        ok()
    }

    server.on("v2/user/get/photocontrols") { call ->
        val (cabinet, user) = call.parkUser()
        val list = controls()
            .filter { it.s("cabinet_id") == cabinet && it.s("user_id") == user }
            .filter { r -> call.filter("status")?.let { it == r.s("status") } ?: true }
            .filter { r -> call.filter("source")?.let { it == r.s("source") } ?: true }
            .map { it to dateText(it["date"]) }
            .filter { call.inDates(it.second) }
            .sortedByDescending { it.second }
            .map { (r, _) -> JsonObject(r.filterKeys { it in listOf("photo_control_id", "title", "status", "car", "user", "creator") }) }
        ok(buildJsonObject { put("photo_controls", JsonArray(list)) })
    }

    server.on("v2/car/get/photocontrol") { call ->
        val r = call.control()
        ok(buildJsonObject {
            put("car", r.s("car")); put("user", r.s("user")); put("date", dateText(r["date"])); put("creator", r.s("creator"))
            put("photos", r["photos"] ?: JsonArray(emptyList()))
        })
    }

    server.on("v2/car/get/photocontrol/settings") { call ->
        val r = call.control()
        val taken = r["photos"]?.jsonArray.orEmpty().map { it.jsonObject.s("type") }
        ok(buildJsonObject {
            put("photos_new", JsonArray(r["aspects"]?.jsonArray.orEmpty().filter { it.jsonObject.s("id") !in taken }))
            put("photo_control_comments_enabled", r.s("comments_enabled") == "true")
        })
    }

    fun Call.passing(): JsonObject = control().also {
        if (it.s("status") != "0") throw Reject(400, ru("Фотоконтроль уже пройден", "The photo control has already been passed"))
    }

    server.on("v2/car/photocontrol/photo/add") { call ->
        val r = call.passing()
        val type = call.need("photo_type")
        if (r["aspects"]?.jsonArray.orEmpty().none { it.jsonObject.s("id") == type })
            throw Reject(400, call.ru("Этот снимок не нужен в фотоконтроле", "This photo control takes no such photo") + ": $type")
        val url = call.upload("file_base64", "photocontrols/${r.s("photo_control_id")}", type)
        val photo = buildJsonObject { put("type", type); put("url", url) }
        controls().replace(r, r.with("photos" to JsonArray(r["photos"]?.jsonArray.orEmpty().filter { it.jsonObject.s("type") != type } + photo)))
        ok(buildJsonObject { put("photo_type", type); put("file_url", url) })
    }

    server.on("v2/car/photocontrol/submit") { call ->
        val r = call.passing()
        val taken = r["photos"]?.jsonArray.orEmpty().map { it.jsonObject.s("type") }
        val missing = r["aspects"]?.jsonArray.orEmpty().mapNotNull { it.jsonObject.s("id") }.filter { it !in taken }
        if (missing.isNotEmpty()) throw Reject(400, call.ru("Не сделаны снимки", "Photos missing") + ": ${missing.joinToString()}")
        controls().replace(r, r.with("status" to JsonPrimitive("1"), "date" to JsonPrimitive(nowText())))
        ok(buildJsonObject { put("photo_control_id", r.s("photo_control_id")) })
    }
}
