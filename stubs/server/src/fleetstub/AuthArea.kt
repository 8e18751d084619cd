/*
 * Answers the app's sign-in, token, park and profile calls from in-memory state. Codes are
 * generated and stored in that state, where the real service would deliver them by SMS or call;
 * nothing is ever sent.
 */
package fleetstub

import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

/*
 * Auth: sign-in by phone (v3: state, code by SMS or call, check call, password check/create/change,
 * login; each v3 body signed), registration, tokens (check, kill), pushes, the parks list, the park
 * user detail, documents signing by SMS, profile and photos, the park password, park and brand contacts.
 * A code sent to a phone is also kept in values["last_code_<phone digits>"] for tests.
 */

private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
private val FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val RELATIVE = Regex("([+-]\\d+)d(?: (\\d\\d:\\d\\d:\\d\\d))?")
private val DATES = listOf("birthday", "passport_issue", "driver_license_issue", "osgop_issue")
private val PROFILE_TEXT = listOf("last_name", "first_name", "middle_name", "region", "gender", "phone", "email", "birthday",
    "user_photo", "passport", "inn", "passport_issue", "passport_issued_by", "driver_license", "driver_license_issue",
    "passport_department_code", "snils", "registration_address", "birth_place", "ogrn", "okpo", "osgop", "osgop_issue", "address")
private val seededAt = now()

private fun JsonObject.s(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.d(key: String): Double = s(key)?.toDoubleOrNull() ?: 0.0
private fun JsonObject.b(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
private fun money(v: Double) = String.format(Locale.US, "%.2f", v)
private fun stamp(t: Long = now()) = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).format(FMT)
private fun sha1(text: String) = MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
private fun code(length: Int) = (1..length).joinToString("") { Random.nextInt(10).toString() }
private fun token() = "tok-" + UUID.randomUUID().toString().replace("-", "")
private fun said(message: String, data: JsonElement? = null) = ok(data, "message" to JsonPrimitive(message))
private fun formError(field: String, message: String) = Reply(400, buildJsonObject {
    put("success", false); put("message", message); put("error_form_id", "#$field"); put("timestamp", now()); put("code", 400)
}.toString())

/** A phone as 11 digits starting with 7 ("8 916 ..." and "916 ..." too), or null. */
private fun phoneOf(text: String?): String? {
    val digits = text.orEmpty().filter(Char::isDigit)
    return when {
        digits.length == 10 -> "7$digits"
        digits.length == 11 && digits[0] in "78" -> "7" + digits.drop(1)
        else -> null
    }
}

private fun pretty(p: String) = "+${p[0]} (${p.substring(1, 4)}) ${p.substring(4, 7)}-${p.substring(7, 9)}-${p.substring(9)}"

private fun passwordProblem(password: String?, repeat: String?): String? = when {
    password.isNullOrEmpty() -> "Enter the password"
    password.length < 8 -> "The password must have at least 8 characters"
    password.none(Char::isLetter) || password.none(Char::isDigit) -> "The password must have both letters and digits"
    password != repeat -> "The passwords do not match"
    else -> null
}

/** A seed date relative to today ("-1d 12:00:00") as "yyyy-MM-dd HH:mm:ss". */
private fun absolute(value: String?): String? {
    val m = value?.let { RELATIVE.matchEntire(it) } ?: return value
    return "${LocalDate.now().plusDays(m.groupValues[1].toLong())} ${m.groupValues[2].ifEmpty { "00:00:00" }}"
}

/** A v3 call's body must be signed: Authorization = SHA-1 of its JSON text followed by the client secret. */
private fun Call.signed() {
    val sign = headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value
    val text = body.toString()
    // The app signs org.json's text of the body, which writes "/" as "\/".
    if (sign == null || (sign != sha1(text + CLIENT_SECRET) && sign != sha1(text.replace("/", "\\/") + CLIENT_SECRET)))
        throw Reject(403, "Bad request signature")
}

private fun Call.phone(): String = phoneOf(str("phone")) ?: throw Reject(422, "Enter a phone number of 11 digits")

private fun Call.known(phone: String): Driver = server.state.driverByPhone(phone) ?: throw Reject(422, "No driver with this phone number")

/**
 * The random code is only written to the state, and no SMS or call reaches the phone, although the
 * replies say one was sent.
 */
private fun Call.sendCode(phone: String, length: Int): String = code(length).also {
    server.state.values["last_code_$phone"] = JsonPrimitive(it)
}

private fun Call.issue(driver: Driver): String = token().also { driver.tokens += it }

/** The caller's park user: the "parks" row of the signed-in driver for the body's cabinet_id and user_id. */
private fun Call.park(): JsonObject {
    val driver = driver()
    return server.state.table("parks").firstOrNull {
        it.s("driver_id") == driver.id && it.s("cabinet_id") == need("cabinet_id") && it.s("user_id") == need("user_id")
    } ?: throw Reject(404, "Park user not found")
}

private fun JsonObject.owns(row: JsonObject) = row.s("cabinet_id") == s("cabinet_id") && row.s("user_id") == s("user_id")
private fun Call.mine(table: String, park: JsonObject) = server.state.table(table).filter { park.owns(it) }
private fun Call.ofPark(table: String, park: JsonObject) = server.state.table(table).filter { it.s("cabinet_id") == park.s("cabinet_id") }
private fun Call.settings(park: JsonObject) = ofPark("park_settings", park).firstOrNull() ?: JsonObject(emptyMap())

private fun Call.replace(table: String, old: JsonObject, new: JsonObject) {
    val rows = server.state.table(table)
    rows[rows.indexOf(old)] = new
}

private fun Call.parkPassword(park: JsonObject) = mine("park_passwords", park).firstOrNull()

/** The park user's profile row (made from the parks row on first use). */
private fun Call.profile(park: JsonObject): JsonObject = mine("profiles", park).firstOrNull() ?: buildJsonObject {
    put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id"))
    val name = park.s("user_name").orEmpty().split(' ')
    put("first_name", name.first()); put("last_name", name.drop(1).joinToString(" ")); put("phone", driver().phone)
    put("permissions", buildJsonObject { put("edit_own_personal_data", true); put("edit_own_avatar", true) })
}.also { server.state.table("profiles") += it }

private fun Call.missingParameters(park: JsonObject): List<String> {
    val profile = profile(park)
    return (settings(park)["required_parameters"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content.removePrefix("#") }
        .filter { profile.s(it).isNullOrBlank() }
}

private fun Call.unsignedDocuments(park: JsonObject) =
    if (mine("park_document_signs", park).isEmpty()) ofPark("park_documents", park) else emptyList()

/** The park's unread announcements (news whose type starts with "announcement"). */
private fun Call.announcements(park: JsonObject) = JsonArray(ofPark("news", park).filter { news ->
    news.s("type").orEmpty().startsWith("announcement") &&
        server.state.table("news_reads").none { it.s("user_id") == park.s("user_id") && it.s("news_id") == news.s("news_id") }
}.map { buildJsonObject {
    put("news_id", it.s("news_id")); put("title", it.s("title")); put("creator_name", it.s("creator_name")); put("date", absolute(it.s("date")))
} })

private fun Call.banners(park: JsonObject, table: String) = JsonArray(ofPark(table, park).map {
    JsonObject(it - "cabinet_id" + ("views_counter_url" to JsonPrimitive("http://${headers["Host"]}/$host/v2/banner/view/${it.s("banner_id")}")))
})

/** Money on hold and blocked: the park user's transactions under antifraud or payout blocks. */
private fun Call.holds(park: JsonObject): Pair<Double, Double> {
    val rows = mine("transactions", park)
    return rows.filter { it.s("antifraud_block") == "1" }.sumOf { abs(it.d("amount")) } to
        rows.filter { it.s("antifraud_block") == "2" || it.s("payouts_block") == "1" }.sumOf { abs(it.d("amount")) }
}

private fun Call.payout(park: JsonObject, settings: JsonObject, free: Double): JsonObject {
    val methods = ofPark("payout_methods", park)
    val chosen = mine("payout_settings", park).firstOrNull()?.s("method_id")
    val method = methods.firstOrNull { it.s("id") == chosen } ?: methods.firstOrNull()
    val today = LocalDate.now()
    val used = mine("payouts", park).filter {
        val at = it.s("at")?.toLongOrNull() ?: (seededAt - it.d("ago_h") * 3_600_000).toLong()
        it.s("status") != "rejected" && Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate() == today
    }.sumOf { it.d("amount") }
    val limit = settings.d("daily_payout_limit")
    val most = max(0.0, if (limit > 0) min(free, limit - used) else free)
    return buildJsonObject {
        put("available", method != null && !settings.b("payouts_off")); put("last_update", stamp())
        put("max_amount", money(most)); put("min_amount", money(method?.d("min_amount") ?: 0.0)); put("message", settings.s("payout_message"))
        put("daily_payout_limit", money(limit)); put("daily_payout_used", money(used))
        put("payouts_mode_select", settings.b("payouts_mode_select")); put("payouts_mode", settings.s("payouts_mode"))
        put("hold_time", settings.s("hold_time"))
        put("block_payment_sign", unsignedDocuments(park).isNotEmpty()); put("block_payment_user_docs_info", missingParameters(park).isNotEmpty())
    }
}

/** A profile field from the save body: null when absent (kept), "" when cleared, else the value checked. */
private fun profileValue(field: String, raw: String?): Pair<String?, String?> {
    if (raw == null) return null to null
    val v = raw.trim()
    if (v.isEmpty() || v == "null" || v == "NULL") return "" to null
    fun digits() = v.filter(Char::isDigit)
    val bad = "Check the field"
    return when (field) {
        in DATES -> {
            val date = runCatching { LocalDate.parse(v, DAY) }.getOrNull() ?: runCatching { LocalDate.parse(v) }.getOrNull()
            when {
                date == null -> null to "Enter the date as dd.mm.yyyy"
                date.isAfter(LocalDate.now()) -> null to "The date is in the future"
                field == "birthday" && date.isAfter(LocalDate.now().minusYears(18)) -> null to "The driver must be at least 18"
                else -> date.toString() to null
            }
        }
        "gender" -> (if (v == "1" || v == "2") v else "") to null
        "phone" -> phoneOf(v)?.let { it to null } ?: (null to "Enter a phone number of 11 digits")
        "email" -> if (Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(v)) v to null else null to "Check the e-mail"
        "passport" -> if (digits().length == 10 && v.all { it.isDigit() || it == ' ' }) digits() to null else null to "The passport number has 10 digits"
        "passport_department_code" -> if (digits().length == 6) "${digits().take(3)}-${digits().drop(3)}" to null else null to "The code has 6 digits"
        "driver_license" -> v.replace(" ", "").uppercase().let { if (it.length == 10 && it.all(Char::isLetterOrDigit)) it to null else null to bad }
        "inn" -> if (digits().length in setOf(10, 12) && digits().length == v.length) v to null else null to "The INN has 10 or 12 digits"
        "snils" -> if (digits().length == 11) digits() to null else null to "The SNILS has 11 digits"
        else -> v to null
    }
}

/** The park password change: on, off or a new one; the current one is needed while one is set. */
private fun Call.editSecurity(park: JsonObject): Reply {
    val current = parkPassword(park)
    if (current != null && current.s("password") != str("current_password")) throw Reject(400, "The current password is wrong")
    val rows = server.state.table("park_passwords")
    if (str("password_enabled") != "true") {
        current?.let { rows.remove(it) }
        return said("The password is off")
    }
    val password = str("password").orEmpty()
    when {
        password.length < 5 -> throw Reject(400, "The password must have at least 5 characters")
        password != str("password_repeat") -> throw Reject(400, "The passwords do not match")
    }
    current?.let { rows.remove(it) }
    rows += buildJsonObject { put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("password", password) }
    return said(if (current == null) "The password is set" else "The password is changed")
}

fun registerAuth(server: FleetStubServer) {
    val state = server.state

    // v3: the app's sign-in, every body signed.
    server.on("v3/auth/phone/state") { call ->
        call.signed()
        val phone = phoneOf(call.str("phone"))
        val driver = phone?.let { state.driverByPhone(it) }
        val (st, message) = when {
            phone == null -> "INVALID" to "Enter a phone number of 11 digits"
            driver == null -> "NOT_REGISTERED" to "No driver is registered with this phone number"
            driver.password == null -> "NEED_SET_PASSWORD" to "Set a password to sign in"
            else -> "OK" to "Enter the password"
        }
        said(message, buildJsonObject { put("state", st) })
    }

    server.on("v3/auth/login") { call ->
        call.signed()
        val driver = call.known(call.phone())
        when (driver.password) {
            null -> throw Reject(422, "Set a password first")
            call.str("password") -> said("Signed in", buildJsonObject { put("auth_token", call.issue(driver)) })
            else -> throw Reject(422, "Wrong phone number or password")
        }
    }

    server.on("v3/auth/phone/send-code") { call ->
        call.signed()
        val phone = call.phone()
        val driver = call.known(phone)
        val service = if (call.str("service") == "call") "call" else "sms"
        val length = if (service == "call") 4 else 6
        driver.pendingCode = call.sendCode(phone, length)
        said(if (service == "call") "A call is on its way: enter the last 4 digits of the number" else "The code is sent by SMS",
            buildJsonObject { put("service", service); put("code_length", length) })
    }

    server.on("v3/auth/phone/send-call-check") { call ->
        call.signed()
        val phone = call.phone()
        call.known(phone)
        // Unlike a real call check, the stub never learns whether the number was called.
        // password/create accepts the phone as soon as this entry exists.
        val checkId = "chk-" + state.newId()
        state.values["call_check_$phone"] = JsonPrimitive(checkId)
        val number = (state.values["call_check_phone"] as? JsonPrimitive)?.content ?: "78005553535"
        said("Call the number to confirm the phone", buildJsonObject {
            put("service", "call"); put("check_id", checkId); put("call_phone", number); put("call_phone_pretty", pretty(number))
        })
    }

    server.on("v3/auth/password/check") { call ->
        call.signed()
        passwordProblem(call.str("password"), call.str("password_confirmation"))?.let { throw Reject(422, it) }
        said("The password fits")
    }

    // Sets the password once the phone is confirmed: by the code sent, or (code null) by the check call.
    server.on("v3/auth/password/create") { call ->
        call.signed()
        val phone = call.phone()
        val driver = call.known(phone)
        passwordProblem(call.str("password"), call.str("password_confirmation"))?.let { throw Reject(422, it) }
        val code = call.str("code")
        if (code == null) {
            // Only the stored check entry is tested and then removed, so no call needs to have
            // been made.
            state.values.remove("call_check_$phone") ?: throw Reject(422, "Call the number first to confirm the phone")
        } else {
            if (driver.pendingCode == null) throw Reject(422, "Request a code first")
            if (code != driver.pendingCode) throw Reject(422, "Wrong code")
            driver.pendingCode = null
        }
        val changed = driver.password != null
        if (changed) driver.tokens.clear()
        driver.password = call.str("password")
        said(if (changed) "The password is changed" else "The password is set")
    }

    server.on("v3/auth/password/change/check") { call ->
        call.signed()
        val driver = state.driverFor(call.str("auth_token")) ?: throw Reject(401, "Unauthorized")
        if (state.table("parks").none { it.s("driver_id") == driver.id && it.s("cabinet_id") == call.str("cabinet_id") && it.s("user_id") == call.str("user_id") })
            throw Reject(422, "Park user not found")
        if (phoneOf(call.str("phone")) != driver.phone) throw Reject(422, "The phone number is not yours")
        if (call.str("current_password") != driver.password) throw Reject(422, "The current password is wrong")
        passwordProblem(call.str("new_password"), call.str("new_password_confirmation"))?.let { throw Reject(422, it) }
        if (call.str("new_password") == driver.password) throw Reject(422, "The new password is the same as the current one")
        // No call is placed and nothing is changed here, although the reply asks for a confirming
        // call.
        said("Confirm the change by a call")
    }

    // v2: registration (a first call sends the code, a second with the code creates the driver), tokens, pushes.
    server.on("v2/registration") { call ->
        val phone = phoneOf(call.str("phone")) ?: throw Reject(400, "Enter a phone number of 11 digits")
        if (state.driverByPhone(phone) != null) throw Reject(400, "This phone number is already registered")
        val first = call.str("first_name")?.trim().orEmpty()
        val last = call.str("last_name")?.trim().orEmpty()
        if (first.isEmpty() || last.isEmpty()) throw Reject(400, "Enter the surname and the name")
        val code = call.str("code")
        if (code.isNullOrEmpty()) {
            state.values["reg_code_$phone"] = JsonPrimitive(call.sendCode(phone, 6))
            return@on ok(null, "message" to JsonPrimitive("The code is sent by SMS"), "auth_token" to JsonNull, "service" to JsonPrimitive("sms"))
        }
        val sent = (state.values["reg_code_$phone"] as? JsonPrimitive)?.content ?: throw Reject(400, "Request a code first")
        if (code != sent) throw Reject(400, "Wrong code")
        state.values.remove("reg_code_$phone")
        val middle = call.str("middle_name")?.trim().orEmpty()
        val driver = Driver("driver-" + state.newId(), phone, listOf(first, middle, last).filter { it.isNotEmpty() }.joinToString(" "), null)
        state.drivers += driver
        ok(null, "message" to JsonPrimitive("You are registered"), "auth_token" to JsonPrimitive(call.issue(driver)))
    }

    server.on("v2/brand/get/registration/media") { _ -> ok(null, *listOfNotNull(state.values["brand_media"]?.let { "media" to it }).toTypedArray()) }

    server.on("v2/auth/check/token") { call -> call.driver(); said("The session is active") }

    server.on("v2/auth/kill") { call ->
        val driver = call.driver()
        driver.tokens -= call.need("auth_token")
        call.str("push_token")?.let { push -> state.table("push_tokens").removeAll { it.s("push_token") == push } }
        said("Signed out")
    }

    server.on("v2/auth/kill/others") { call ->
        val token = call.need("auth_token")
        call.driver().tokens.retainAll { it == token }
        said("The other sessions are ended")
    }

    server.on("v2/user/set/push/token") { call ->
        val driver = call.driver()
        val push = call.str("push_token") ?: call.need("token")
        val rows = state.table("push_tokens")
        rows.removeAll { it.s("push_token") == push }
        rows += buildJsonObject { put("driver_id", driver.id); put("push_token", push); put("device_id", call.str("device_id")) }
        said("The push token is saved")
    }

    server.on("v2/auth/push/confirm") { call ->
        val driver = call.driver()
        val rows = state.table("auth_pushes")
        val push = rows.firstOrNull { it.s("push_id") == call.need("push_id") && it.s("phone") == driver.phone }
            ?: throw Reject(404, "Sign-in request not found")
        if (push.b("confirmed")) throw Reject(409, "The sign-in is already confirmed")
        rows[rows.indexOf(push)] = push.with("confirmed" to JsonPrimitive(true), "confirmed_at" to JsonPrimitive(stamp()))
        said("The sign-in is confirmed")
    }

    // Parks and the park user detail.
    server.on("v2/user/get/cabinets") { call ->
        val driver = call.driver()
        val cabinets = state.table("parks").filter { it.s("driver_id") == driver.id }.map { JsonObject(it - "driver_id") }
        ok(null, "cabinets" to JsonArray(cabinets), "phone" to JsonPrimitive(driver.phone))
    }

    server.on("v2/user/get/cabinet/accounts") { call ->
        val park = call.park()
        val settings = call.settings(park)
        val driver = call.driver()
        val key = "balance_at_${park.s("user_id")}"
        if (call.str("force_refresh") == "true" || key !in state.values) state.values[key] = JsonPrimitive(stamp())
        val balance = park.d("balance")
        val (hold, blocked) = call.holds(park)
        val accounts = listOf(buildJsonObject {
            put("type", "main"); put("name", "Main balance"); put("balance", money(balance)); put("limit", "0.00")
            put("hold", money(hold)); put("blocked", money(blocked)); put("active", true)
        }) + call.mine("accounts", park).map { JsonObject(it - "cabinet_id" - "user_id") }
        val terms = call.ofPark("replenish_terms", park).firstOrNull()
        val titles = state.values["menu_titles"] as? JsonObject ?: JsonObject(emptyMap())
        val unread = call.ofPark("news", park).count { n -> state.table("news_reads").none { it.s("user_id") == park.s("user_id") && it.s("news_id") == n.s("news_id") } }
        ok(buildJsonObject {
            put("server", buildJsonObject { put("status", settings.s("server_status")?.toIntOrNull() ?: 1); put("domain", park.s("domain")); put("name", park.s("cabinet_name")) })
            put("user", buildJsonObject {
                put("status", park.s("status")?.toIntOrNull() ?: 1); put("phone", driver.phone)
                put("application_fee", settings.s("application_fee") ?: "0.00"); put("application_payed_till", settings.s("application_payed_till"))
                put("photo", park.s("user_photo")); put("name", park.s("user_name"))
                put("total_accounts", state.table("parks").count { it.s("driver_id") == driver.id }); put("password", call.parkPassword(park) != null)
            })
            put("balance", buildJsonObject {
                put("amount", money(balance)); put("hold", money(hold)); put("blocked", money(blocked)); put("last_update", state.values[key]!!)
            })
            put("payout", call.payout(park, settings, balance - hold - blocked))
            terms?.let { put("replenishment", buildJsonObject {
                put("available", true); put("available_card", it.s("commission") != null); put("available_sbp", it.s("sbp_commission") != null)
            }) }
            (settings["fuel"] as? JsonObject)?.let { put("fuel", it.with("balance" to JsonPrimitive(money(balance)))) }
            put("accounts", JsonArray(accounts)); put("transfer_accounts", accounts.size > 1)
            put("menu", JsonArray((settings["menu"] as? JsonArray).orEmpty().map { id ->
                val menuId = (id as JsonPrimitive).content
                buildJsonObject {
                    put("id", menuId); put("title", titles.s(menuId) ?: menuId)
                    put("available", (settings["menu_off"] as? JsonArray)?.contains(id) != true)
                    if (menuId == "news" && unread > 0) put("badge", unread)
                }
            }))
            put("auto_registration", buildJsonObject { put("show_form", settings.b("auto_registration") && call.missingParameters(park).isNotEmpty()) })
            put("announcements", call.announcements(park))
            put("banners", call.banners(park, "banners")); put("banners_xl", call.banners(park, "banners_xl"))
        })
    }

    server.on("v2/user/get/cabinet/success/dialog") { call -> ok(JsonPrimitive(call.settings(call.park()).b("success_dialog"))) }

    // Documents signing: the list to sign, a code by SMS, the code checked.
    server.on("v2/user/cabinet/documents/sign") { call ->
        val docs = call.unsignedDocuments(call.park()).ifEmpty { throw Reject(400, "All documents are signed") }
        ok(buildJsonObject { put("documents", buildJsonObject { docs.forEach { put(it.s("title")!!, it.s("url")) } }) })
    }

    server.on("v2/user/cabinet/documents/sms/send") { call ->
        val park = call.park()
        if (call.unsignedDocuments(park).isEmpty()) throw Reject(400, "All documents are signed")
        // The signing code is kept in state only; no SMS goes to the driver's phone, despite the
        // reply.
        state.values["sign_code_${park.s("user_id")}"] = JsonPrimitive(call.sendCode(call.driver().phone, 4))
        said("The code is sent by SMS to ${pretty(call.driver().phone)}")
    }

    server.on("v2/user/cabinet/documents/sms/check") { call ->
        val park = call.park()
        val key = "sign_code_${park.s("user_id")}"
        val sent = (state.values[key] as? JsonPrimitive)?.content ?: throw Reject(400, "Request a code first")
        if (call.need("code").trim() != sent) throw Reject(400, "Wrong code")
        state.values.remove(key)
        state.table("park_document_signs") += buildJsonObject {
            put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("signed_at", stamp())
        }
        said("The documents are signed")
    }

    // Profile, photos and the park password.
    server.on("v2/user/get/cabinet/profile/settings") { call ->
        val park = call.park()
        val profile = call.profile(park)
        ok(buildJsonObject {
            PROFILE_TEXT.forEach { put(it, profile.s(it)) }
            put("permissions", profile["permissions"] ?: JsonObject(emptyMap()))
            put("announcements", call.announcements(park))
            put("required_parameters", call.settings(park)["required_parameters"] ?: JsonArray(emptyList()))
        })
    }

    server.on("v2/user/set/cabinet/profile/settings") { call ->
        val park = call.park()
        val profile = call.profile(park)
        if ((profile["permissions"] as? JsonObject)?.s("edit_own_personal_data") == "false") throw Reject(403, "The park does not allow editing the profile")
        val changes = mutableMapOf<String, JsonElement>()
        for (field in PROFILE_TEXT - "user_photo" - "region") {
            val (value, problem) = profileValue(field, call.str(field))
            if (problem != null) return@on formError(field, problem)
            if (value != null) changes[field] = if (value.isEmpty()) JsonNull else JsonPrimitive(value)
        }
        for (field in listOf("last_name", "first_name"))
            if ((changes[field] ?: profile[field]).let { it == null || it is JsonNull }) return@on formError(field, "Fill in the field")
        val saved = profile.with(*changes.toList().toTypedArray())
        call.replace("profiles", profile, saved)
        call.replace("parks", park, park.with("user_name" to JsonPrimitive("${saved.s("first_name")} ${saved.s("last_name")}")))
        said("The profile is saved")
    }

    server.on("v2/user/get/cabinet/photos") { call ->
        val park = call.park()
        val names = state.values["photo_names"] as? JsonObject ?: JsonObject(emptyMap())
        val photos = call.mine("profile_photos", park)
        ok(buildJsonObject { put("photos", buildJsonObject {
            names.forEach { (type, name) ->
                val photo = photos.firstOrNull { it.s("type") == type }
                put(type, buildJsonObject { put("name", name); put("url", photo?.s("url")); put("confirmed", photo?.s("confirmed")?.toIntOrNull() ?: 0) })
            }
        }) })
    }

    // Stores a photo (base64); it awaits the park's check. "user_photo" is the avatar.
    server.on("v2/user/set/cabinet/photos") { call ->
        val park = call.park()
        val type = call.need("type")
        val names = state.values["photo_names"] as? JsonObject ?: JsonObject(emptyMap())
        if (type != "user_photo" && type !in names) throw Reject(400, "Unknown photo type: $type")
        // The decoded bytes are only checked for being non-empty and are then dropped. The URL
        // handed back names a file that is never stored or served.
        val bytes = runCatching { Base64.getMimeDecoder().decode(call.need("photo").substringAfter("base64,")) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) throw Reject(400, "The photo is not an image")
        val url = "https://cdn.fleet-backend.example/photos/${park.s("user_id")}/$type-${state.newId()}.jpg"
        if (type == "user_photo") {
            call.replace("profiles", call.profile(park), call.profile(park).with("user_photo" to JsonPrimitive(url)))
            call.replace("parks", park, park.with("user_photo" to JsonPrimitive(url)))
        } else {
            state.table("profile_photos").removeAll { park.owns(it) && it.s("type") == type }
            state.table("profile_photos") += buildJsonObject {
                put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("type", type); put("url", url); put("confirmed", 0)
            }
        }
        said("The photo is saved", JsonPrimitive(url))
    }

    server.on("v2/user/password/check") { call ->
        val password = call.parkPassword(call.park()) ?: throw Reject(400, "The park account has no password")
        if (password.s("password") != call.str("password")) throw Reject(400, "Wrong password")
        said("The password is right")
    }

    server.on("v2/user/security/edit") { call -> call.editSecurity(call.park()) }

    // Contacts.
    server.on("v2/park/get/contacts") { call ->
        val park = call.park()
        val row = call.ofPark("park_contacts", park).firstOrNull() ?: throw Reject(404, "The park has no contacts")
        ok(buildJsonObject {
            put("contacts", JsonObject(row - "cabinet_id" - "personal_manager"))
            row["personal_manager"]?.let { put("personal_manager", it) }
            put("announcements", call.announcements(park))
            put("banners", call.banners(park, "banners")); put("banners_xl", call.banners(park, "banners_xl"))
        })
    }

    server.on("v2/brand/get/contacts") { _ ->
        ok(buildJsonObject { put("contacts", state.values["brand_contacts"] ?: throw Reject(404, "No brand contacts")) })
    }
}
