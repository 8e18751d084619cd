/*
 * Registers the partner-program, auto-registration, rental-agreement and IP-lead handlers, which
 * read and rewrite rows in the shared in-memory tables of server.state. Most handlers first
 * resolve the park user through parkUser, or through leadUser for leads, and keep only rows whose
 * cabinet_id and user_id match. Rows are JsonObject values: an update builds a copy with `with`
 * and swaps it in at the old row's index through replace. Relative seed dates are expanded by
 * dateText when read, and signing needs code/send before code/check, which moves a contract from
 * status 5 to 1. Errors are thrown as Reject, with the English message when lang is "en".
 */
package fleetstub

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/*
 * Partner program (tables partner_programs, partner_rules, partner_referrals, partner_payouts; value
 * partner_descriptions), auto registration (autoreg_applications, autoreg_profiles; values autoreg,
 * autoreg_aggregators, registration_media), rental agreements (rent_contracts) and the IP-leads service
 * (ip_turnover, ip_leads). Seed dates may be relative: "-3d" is 3 days ago, "-3d 10:15" at that time.
 * A rental agreement's signing code is printed on the console, as the SMS it stands for.
 */

private const val IP_HOST = "api-ip-leads.fleet-backend.example"
private const val IP_LIMIT = 2_400_000
private const val IP_ALERT = 2_000_000
private val LEVELS = listOf("1", "2", "3", "4")
private val AUTOREG_STATUSES = mapOf(
    "0" to listOf("Черновик", "Draft"), "1" to listOf("На проверке", "Under review"),
    "2" to listOf("Одобрена", "Approved"), "9" to listOf("Отклонена", "Rejected"),
)
private val ACCOUNT_TYPES = setOf("taxi_driver", "cargo_driver", "courier_driver", "courier_walk", "rent", "agent")
private val AUTOREG_FIELDS = mapOf(
    "surname" to "last_name", "name" to "first_name", "third_name" to "middle_name", "phone" to "phone",
    "region_id" to "region", "account_type" to "account_type", "driver_license_country" to "driver_license_issue_country",
    "car_number" to "number", "car_brand" to "brand", "car_model" to "model", "car_manufacture_year" to "year",
    "car_color" to "color", "car_sts" to "sts", "car_vin" to "vin", "permission_number" to "transportation_license",
    "cargo_length" to "length", "cargo_width" to "width", "cargo_height" to "height", "cargo_weight" to "weight",
    "cargo_loader_count" to "cargo_loaders",
)
private val AUTOREG_DATES = mapOf(
    "birthday" to "birthday", "driver_license_issueDate" to "driver_license_issue", "driver_license_endDate" to "driver_license_expire",
)
private val RENT_STATUSES = mapOf(
    0 to listOf("Закрыт", "Closed"), 1 to listOf("Активен", "Active"),
    2 to listOf("Приостановлен", "Paused"), 5 to listOf("Ожидает подписания", "Awaiting signature"),
)
private val CONTRACT_FIELDS = listOf(
    "contract_id", "id", "car_id", "car_name", "start", "payed_from", "payed_till", "end", "amount", "type", "period",
    "total_payed", "status_id", "debt", "penalty_amount", "penalty_text", "rent_type", "additional_transactions",
    "park_income", "owner_income", "deposit", "amount_period", "roll_amount_start", "roll_amount", "roll_date", "payed_amount",
)
private val CONTRACT_DATES = setOf("start", "payed_from", "payed_till", "end", "roll_date")
private val day = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun nowText(): String = LocalDateTime.now().format(stamp)

private fun dateText(s: String?): String? {
    if (s == null || !s.startsWith("-")) return s
    val d = LocalDate.now().minusDays(s.drop(1).substringBefore('d').toLong()).format(day)
    return if (' ' in s) "$d ${s.substringAfter(' ')}:00" else d
}

private fun money(v: Double) = String.format(Locale.US, "%.2f", v)

private fun JsonObject.s(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

private fun JsonObject.num(name: String): Double = s(name)?.toDoubleOrNull() ?: 0.0

private fun MutableList<JsonObject>.replace(old: JsonObject, new: JsonObject): JsonObject = new.also { set(indexOf(old), it) }

private fun Call.ru(ru: String, en: String) = if (str("lang") == "en") en else ru

private fun Call.text(texts: List<String>?) = texts?.let { ru(it[0], it[1]) }.orEmpty()

private fun Call.table(name: String) = server.state.table(name)

private fun Call.first(name: String, vararg names: String): String? =
    (listOf(name) + names).firstNotNullOfOrNull { n -> str(n)?.trim()?.takeIf { it.isNotEmpty() } }

/** The park user the call acts for, which must be one of the signed-in driver's parks. */
private fun Call.parkUser(): Pair<String, String> {
    val driver = driver()
    val cabinet = need("cabinet_id")
    val user = need("user_id")
    table("parks").firstOrNull { it.s("driver_id") == driver.id && it.s("cabinet_id") == cabinet && it.s("user_id") == user }
        ?: throw Reject(403, ru("Нет доступа к этому парку", "No access to this park"))
    return cabinet to user
}

private fun JsonObject.owns(cabinet: String, user: String, userKey: String = "user_id") =
    s("cabinet_id") == cabinet && s(userKey) == user

/** A date the app sends ("yyyy-MM-dd" or "dd.MM.yyyy"); null when blank or "FALSE". */
private fun Call.date(s: String?): LocalDate? {
    val v = s?.trim()?.takeIf { it.isNotEmpty() && it != "FALSE" } ?: return null
    return runCatching { if ('.' in v) LocalDate.parse(v, DateTimeFormatter.ofPattern("dd.MM.yyyy")) else LocalDate.parse(v.take(10)) }
        .getOrElse { throw Reject(400, ru("Неверная дата: $v", "Wrong date: $v")) }
}

fun registerPartner(server: FleetStubServer) {
    registerPartnerProgram(server)
    registerAutoRegistration(server)
    registerRentalAgreements(server)
    registerIpLeads(server)
}

private fun Call.partner(): JsonObject {
    val (cabinet, user) = parkUser()
    return table("partner_programs").firstOrNull { it.owns(cabinet, user) }
        ?: throw Reject(404, ru("Партнёрская программа в этом парке не подключена", "The partner program is not available in this park"))
}

private fun Call.payouts(p: JsonObject) = table("partner_payouts").filter { it.owns(p.s("cabinet_id")!!, p.s("user_id")!!) }

private fun Call.referrals(p: JsonObject) = table("partner_referrals").filter { it.owns(p.s("cabinet_id")!!, p.s("user_id")!!, "referrer_id") }

private fun Call.partnerData(p: JsonObject): JsonObject {
    val cabinet = p.s("cabinet_id")!!
    val referrals = referrals(p)
    val payouts = payouts(p)
    val attached = p.s("attached_promocode")
    return buildJsonObject {
        put("referrer_promocode", p.s("promocode"))
        put("referral_url", p.s("referral_url"))
        put("rules", JsonObject(table("partner_rules").filter { it.s("cabinet_id") == cabinet }.associate {
            it.s("level")!! to buildJsonObject { put("rule_name", it.s("rule_name")); put("rewards", it.s("rewards")); put("level", it.s("level")) }
        }))
        put("stats", JsonObject(LEVELS.associateWith { level ->
            buildJsonObject {
                put("level", level)
                put("referrals", referrals.count { it.s("level") == level }.toString())
                put("income", money(payouts.filter { it.s("level") == level }.sumOf { it.num("amount") }))
            }
        }))
        put("descriptions", server.state.values["partner_descriptions"] ?: JsonObject(emptyMap()))
        put("button_promo", attached == null)
        if (attached != null) put("button_promo_message", ru("Вы уже применили промокод $attached", "You have already applied the promo code $attached"))
        put("referer_name", p.s("referer_name"))
        put("referers_list", JsonArray(referrals.sortedByDescending { dateText(it.s("registration_date")) }.map { r ->
            buildJsonObject {
                put("name", r.s("name")); put("registration_date", dateText(r.s("registration_date")))
                put("last_trip_date", dateText(r.s("last_trip_date"))); put("role", r.s("role"))
                put("status_name", r.s("status_name")); put("level", r.s("level"))
            }
        }))
    }
}

private fun registerPartnerProgram(server: FleetStubServer) {
    server.on("v2/user/get/partner/program/data") { call -> ok(call.partnerData(call.partner())) }

    server.on("v2/user/get/partner/program/stats") { call ->
        val p = call.partner()
        val filters = call.body["filters"] as? JsonObject
            ?: call.str("filters")?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
        fun bound(name: String) = call.date(filters?.s(name) ?: call.str(name))
        val end = bound("date_end") ?: LocalDate.now()
        val start = bound("date_start") ?: end.minusDays(29)
        if (start.isAfter(end)) throw Reject(400, call.ru("Начало периода позже его конца", "The period starts after it ends"))
        val rows = call.payouts(p).filter { LocalDate.parse(dateText(it.s("date"))!!.take(10)) in start..end }
        fun levels(rs: List<JsonObject>, o: JsonObjectBuilder) =
            LEVELS.forEach { l -> o.put("lvl$l", money(rs.filter { it.s("level") == l }.sumOf { it.num("amount") })) }
        ok(buildJsonObject {
            put("sum", buildJsonObject { put("payouts", money(rows.sumOf { it.num("amount") })); levels(rows, this) })
            put("chart_data", JsonArray(rows.groupBy { dateText(it.s("date"))!!.take(10) }.toSortedMap().map { (d, rs) ->
                buildJsonObject { put("date", d); put("partner_program_payouts", money(rs.sumOf { it.num("amount") })); levels(rs, this) }
            }))
        })
    }

    server.on("v2/user/partner/program/promocode/attach") { call ->
        val p = call.partner()
        val code = call.first("promocode", "promo_code", "code") ?: throw Reject(400, call.ru("Введите промокод", "Enter a promo code"))
        if (p.s("attached_promocode") != null) throw Reject(400, call.ru("Промокод уже применён", "A promo code has already been applied"))
        val programs = call.table("partner_programs")
        val owner = programs.firstOrNull { it.s("cabinet_id") == p.s("cabinet_id") && it.s("promocode").equals(code, true) }
            ?: throw Reject(404, call.ru("Промокод не найден", "Promo code not found"))
        if (owner == p) throw Reject(400, call.ru("Нельзя применить свой промокод", "You can't apply your own promo code"))
        programs.replace(p, p.with("attached_promocode" to JsonPrimitive(owner.s("promocode")), "referer_name" to JsonPrimitive(owner.s("name"))))
        call.table("partner_referrals") += buildJsonObject {
            put("cabinet_id", p.s("cabinet_id")); put("referrer_id", owner.s("user_id")); put("name", p.s("name"))
            put("phone", call.driver().phone); put("registration_date", nowText()); put("role", call.ru("Водитель", "Driver"))
            put("status_name", call.ru("Работает", "Working")); put("level", "1")
        }
        ok()
    }

    server.on("v2/user/partner/program/user/add") { call ->
        val p = call.partner()
        val cabinet = p.s("cabinet_id")!!
        val surname = call.first("surname", "last_name")
        val name = call.first("name", "first_name")
        val phone = call.first("phone", "phone_number").orEmpty().filter(Char::isDigit)
        if (surname == null || name == null) throw Reject(400, call.ru("Укажите фамилию и имя", "Enter the surname and name"))
        if (phone.length != 11 || !phone.startsWith("7")) throw Reject(400, call.ru("Неверный номер телефона", "Wrong phone number"))
        val referrals = call.table("partner_referrals")
        if (referrals.any { it.s("cabinet_id") == cabinet && it.s("phone") == phone })
            throw Reject(400, call.ru("Пользователь с этим номером уже приглашён", "A user with this phone number has already been invited"))
        val known = server.state.driverByPhone(phone)
        if (known != null && call.table("parks").any { it.s("driver_id") == known.id && it.s("cabinet_id") == cabinet })
            throw Reject(400, call.ru("Водитель с этим номером уже работает в парке", "A driver with this phone number already works in the park"))
        referrals += buildJsonObject {
            put("cabinet_id", cabinet); put("referrer_id", p.s("user_id"))
            put("name", listOfNotNull(surname, name, call.first("third_name", "middle_name")).joinToString(" "))
            put("phone", phone); put("registration_date", nowText()); put("role", call.ru("Водитель", "Driver"))
            put("status_name", call.ru("Приглашён", "Invited")); put("level", "1")
        }
        ok()
    }
}

private fun Call.application(cabinet: String, user: String, id: String): JsonObject =
    table("autoreg_applications").firstOrNull { it.owns(cabinet, user) && it.s("application_id") == id }
        ?: throw Reject(404, ru("Заявка не найдена", "Application not found"))

/** The body's fields as the application's data (names and values as the app reads them: is_self_employed "1" is not self-employed), checked against the reference. */
private fun Call.autoregFields(ref: JsonObject): Map<String, JsonElement> {
    val out = mutableMapOf<String, JsonElement>()
    AUTOREG_FIELDS.forEach { (from, to) -> first(from)?.let { out[to] = JsonPrimitive(it) } }
    AUTOREG_DATES.forEach { (from, to) -> date(str(from))?.let { out[to] = JsonPrimitive(it.format(day)) } }
    fun flag(name: String) = (body[name] as? JsonPrimitive)?.booleanOrNull
    flag("is_self_employed")?.let { out["is_self_employed"] = JsonPrimitive(if (it) "0" else "1") }
    val license = listOfNotNull(first("driver_license_series"), first("driver_license_number")).joinToString("")
    if (license.isNotEmpty()) out["driver_license"] = JsonPrimitive(license)
    first("experience_from_year")?.let {
        if (it.length != 4 || it.toIntOrNull() == null) throw Reject(400, ru("Неверный год начала стажа", "Wrong driving experience year"))
        out["driver_license_since_date"] = JsonPrimitive("$it-01-01")
    }
    first("order_categories")?.let { out["categories"] = JsonArray(it.split('|').filter(String::isNotEmpty).map(::JsonPrimitive)) }
    if (flag("has_brand_sticker") != null || flag("has_lightbox") != null)
        out["amenities"] = JsonArray(listOfNotNull("sticker".takeIf { flag("has_brand_sticker") == true }, "lightbox".takeIf { flag("has_lightbox") == true }).map(::JsonPrimitive))
    out["account_type"]?.jsonPrimitive?.content?.let {
        if (it !in ACCOUNT_TYPES) throw Reject(400, ru("Неизвестный тип аккаунта", "Unknown account type"))
    }
    out["region"]?.jsonPrimitive?.content?.let {
        if (it != "0" && ref["regions"]?.jsonObject?.containsKey(it) != true) throw Reject(400, ru("Неизвестный регион", "Unknown region"))
    }
    out["driver_license_issue_country"]?.jsonPrimitive?.content?.let {
        if (ref["countries"]?.jsonObject?.containsKey(it) != true) throw Reject(400, ru("Неизвестная страна", "Unknown country"))
    }
    out["brand"]?.jsonPrimitive?.content?.let { brand ->
        val models = ref["car_brands_models"]?.jsonObject?.get(brand)?.jsonArray?.map { it.jsonPrimitive.content }
            ?: throw Reject(400, ru("Неизвестная марка автомобиля", "Unknown car brand"))
        out["model"]?.jsonPrimitive?.content?.let { if (it !in models) throw Reject(400, ru("Неизвестная модель автомобиля", "Unknown car model")) }
    }
    return out
}

private fun registerAutoRegistration(server: FleetStubServer) {
    server.on("v2/brand/get/registration/media") { call ->
        call.need("device_id")
        ok(null, "media" to (server.state.values["registration_media"] ?: throw Reject(404, call.ru("Нет медиа", "No media"))))
    }

    server.on("v2/autoreg/list/get") { call ->
        val (cabinet, user) = call.parkUser()
        val apps = call.table("autoreg_applications").filter { it.owns(cabinet, user) }.sortedByDescending { dateText(it.s("created_at")) }
        ok(buildJsonObject {
            put("applications_list", JsonArray(apps.map { a ->
                buildJsonObject {
                    put("application_id", a.s("application_id")); put("status_id", a.s("status_id"))
                    put("status_text", call.text(AUTOREG_STATUSES[a.s("status_id")])); put("aggregator", a.s("aggregator"))
                    put("created_at", dateText(a.s("created_at")))
                    dateText(a.s("success_dateTime"))?.let { put("success_dateTime", it) }
                }
            }))
            put("show_submit_button", apps.none { it.s("status_id") == "0" || it.s("status_id") == "1" })
        })
    }

    server.on("v2/autoreg/data/get") { call ->
        val (cabinet, user) = call.parkUser()
        val app = call.first("application_id")?.let { call.application(cabinet, user, it) }
        val park = call.table("parks").first { it.owns(cabinet, user) }
        val profile = call.table("autoreg_profiles").firstOrNull { it.owns(cabinet, user) }
        val names = park.s("user_name").orEmpty().split(' ')
        val data = JsonObject(server.state.values["autoreg"]!!.jsonObject + buildJsonObject {
            put("user", buildJsonObject {
                put("first_name", names.first()); put("last_name", names.drop(1).joinToString(" ").ifEmpty { null })
                put("phone", call.driver().phone)
                profile?.forEach { (k, v) -> if (k != "cabinet_id" && k != "user_id") put(k, v) }
            })
            app?.let { put("application_data", it["application_data"]!!) }
        })
        ok(data)
    }

    server.on("v2/autoreg/submit") { call ->
        val (cabinet, user) = call.parkUser()
        val table = call.table("autoreg_applications")
        val fields = call.autoregFields(server.state.values["autoreg"]!!.jsonObject)
        val app = call.first("application_id")?.let { call.application(cabinet, user, it) }
            ?: buildJsonObject {
                if ("account_type" !in fields) throw Reject(400, call.ru("Выберите тип аккаунта", "Choose the account type"))
                put("cabinet_id", cabinet); put("user_id", user); put("application_id", "ar-${server.state.newId()}")
                put("status_id", "0"); put("aggregator", server.state.values["autoreg_aggregators"]?.jsonObject?.get(cabinet)?.jsonPrimitive?.content)
                put("created_at", nowText()); put("application_data", JsonObject(emptyMap()))
            }.also { table += it }
        if (app.s("status_id") != "0") throw Reject(400, call.ru("Заявка уже отправлена", "The application has already been submitted"))
        val data = JsonObject(app["application_data"]!!.jsonObject + fields)
        val done = when (data.s("account_type")) {
            "rent", "agent", "courier_walk" -> "account_type" in fields
            "courier_driver" -> "has_car" in call.body || "number" in fields
            "taxi_driver" -> "categories" in fields
            "cargo_driver" -> "length" in fields
            else -> false
        }
        table.replace(app, app.with("application_data" to data, "status_id" to JsonPrimitive(if (done) "1" else "0")))
        ok(buildJsonObject { put("application_id", app.s("application_id")) })
    }
}

private fun Call.contract(): Pair<JsonObject, MutableList<JsonObject>> {
    val (cabinet, user) = parkUser()
    val table = table("rent_contracts")
    val id = need("contract_id")
    return (table.firstOrNull { it.owns(cabinet, user) && it.s("contract_id") == id }
        ?: throw Reject(404, ru("Договор не найден", "Agreement not found"))) to table
}

private fun Call.awaitingSignature(c: JsonObject) {
    if (c.s("status_id") != "5") throw Reject(400, ru("Договор не ожидает подписания", "The agreement is not awaiting signature"))
}

private fun registerRentalAgreements(server: FleetStubServer) {
    server.on("v2/rent/list/get") { call ->
        val (cabinet, user) = call.parkUser()
        ok(buildJsonObject {
            put("contracts", JsonArray(call.table("rent_contracts").filter { it.owns(cabinet, user) }.map { c ->
                buildJsonObject {
                    put("id", c.s("id")); put("contract_id", c.s("contract_id")); put("car_name", c.s("car_name"))
                    put("tariff", c.s("amount")); put("amount_period", c.s("amount_period")); put("debt", c.s("debt"))
                    put("status_id", c.s("status_id")!!.toInt()); put("status_text", call.text(RENT_STATUSES[c.s("status_id")!!.toInt()]))
                }
            }))
        })
    }

    server.on("v2/rent/get") { call ->
        val (c, _) = call.contract()
        ok(buildJsonObject {
            put("contract", buildJsonObject {
                CONTRACT_FIELDS.forEach { f -> c[f]?.let { put(f, if (f in CONTRACT_DATES) JsonPrimitive(dateText(c.s(f))) else it) } }
                put("status_text", call.text(RENT_STATUSES[c.s("status_id")!!.toInt()]))
            })
            put("transactions", JsonArray(c["transactions"]!!.jsonArray.map {
                val t = it.jsonObject
                t.with("dateTime" to JsonPrimitive(dateText(t.s("dateTime"))!!.replace(' ', 'T')))
            }))
            c["documents"]?.let { put("documents", it) }
            c["car_documents"]?.let { put("car_documents", it) }
        })
    }

    server.on("v2/rent/documents/list") { call ->
        val (c, _) = call.contract()
        ok(c["documents"] ?: JsonObject(emptyMap()), "attach_card" to JsonPrimitive(c["attach_card"]?.jsonPrimitive?.booleanOrNull == true))
    }

    server.on("v2/rent/code/send") { call ->
        val (c, table) = call.contract()
        call.awaitingSignature(c)
        val code = (1000..9999).random().toString()
        table.replace(c, c.with("sign_code" to JsonPrimitive(code)))
        println("SMS to +${call.driver().phone}: code $code signs rental agreement ${c.s("id")}")
        ok()
    }

    server.on("v2/rent/code/check") { call ->
        val (c, table) = call.contract()
        call.awaitingSignature(c)
        val sent = c.s("sign_code") ?: throw Reject(400, call.ru("Сначала запросите код", "Request a code first"))
        if (call.need("code").trim() != sent) throw Reject(400, call.ru("Неверный код", "Wrong code"))
        val now = nowText()
        table.replace(c, JsonObject(c - "sign_code").with(
            "status_id" to JsonPrimitive(1), "start" to JsonPrimitive(now.take(10)), "payed_from" to JsonPrimitive(now),
        ))
        ok(c["after_sign"] ?: JsonObject(emptyMap()))
    }
}

/** The park user a lead is for (the app sends no token to the leads service): server_id is the park. */
private fun Call.leadUser(): Pair<String, String> {
    val cabinet = need("server_id")
    val user = need("user_id")
    table("parks").firstOrNull { it.owns(cabinet, user) } ?: throw Reject(403, ru("Нет доступа к этому парку", "No access to this park"))
    return cabinet to user
}

private fun leadData(lead: JsonObject, duplicate: Boolean) = buildJsonObject {
    put("lead_id", lead.s("lead_id")); put("status", lead.s("status")); put("duplicate", duplicate)
}

private fun registerIpLeads(server: FleetStubServer) {
    server.on("$IP_HOST/api/v1/turnover") { call ->
        val (cabinet, user) = call.parkUser()
        val today = LocalDate.now()
        val months = call.table("ip_turnover").firstOrNull { it.owns(cabinet, user) }?.get("months")?.jsonArray
            ?.map { it.jsonPrimitive.intOrNull ?: 0 }.orEmpty()
        val monthly = months.mapIndexed { i, amount -> today.monthValue - (months.size - 1 - i) to amount }.filter { it.first >= 1 }
        val turnover = monthly.sumOf { it.second }
        ok(buildJsonObject {
            put("current_year", today.year); put("limit", IP_LIMIT); put("turnover_year", turnover)
            put("left", maxOf(0, IP_LIMIT - turnover)); put("progress", turnover.toDouble() / IP_LIMIT)
            put("alert", turnover >= IP_ALERT); put("alert_threshold", IP_ALERT)
            put("monthly", JsonArray(monthly.map { (m, a) -> buildJsonObject { put("month", m); put("amount", a) } }))
            put("applications", JsonArray(call.table("ip_leads").filter { it.s("server_id") == cabinet && it.s("user_id") == user }
                .sortedByDescending { dateText(it.s("sent_at")) }
                .map { buildJsonObject { put("bank", it.s("bank")); put("status", it.s("status")); put("sent_at", dateText(it.s("sent_at"))) } }))
        })
    }

    server.on("$IP_HOST/api/v1/leads") { call ->
        val (cabinet, user) = call.leadUser()
        val leads = call.table("ip_leads")
        val key = call.first("idempotency_key")
        leads.firstOrNull { key != null && it.s("idempotency_key") == key }?.let { return@on ok(leadData(it, true)) }
        val bank = call.need("bank")
        val fio = call.first("fio").orEmpty()
        val inn = call.first("inn").orEmpty()
        val phone = call.first("phone").orEmpty().filter(Char::isDigit)
        if (bank !in setOf("sber", "alfa")) throw Reject(422, call.ru("Неизвестный банк", "Unknown bank"))
        if (fio.split(' ').count { it.isNotEmpty() } < 2) throw Reject(422, call.ru("Укажите ФИО полностью", "Enter the full name"))
        if (inn.length != 12 || !inn.all(Char::isDigit)) throw Reject(422, call.ru("ИНН должен содержать 12 цифр", "The INN must have 12 digits"))
        if (phone.length != 11) throw Reject(422, call.ru("Неверный номер телефона", "Wrong phone number"))
        leads.firstOrNull { it.s("server_id") == cabinet && it.s("user_id") == user && it.s("bank") == bank && it.s("status") == "sent" }
            ?.let { return@on ok(leadData(it, true)) }
        val lead = buildJsonObject {
            put("lead_id", "lead-${server.state.newId()}"); put("server_id", cabinet); put("user_id", user); put("bank", bank)
            put("fio", fio); put("inn", inn); put("phone", phone); put("status", "sent"); put("sent_at", nowText())
            put("idempotency_key", key)
        }
        leads += lead
        ok(leadData(lead, false))
    }
}
