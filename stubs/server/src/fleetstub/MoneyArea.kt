package fleetstub

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val DAY_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
private val DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val HIDDEN = setOf("cabinet_id", "user_id", "driver_id", "at", "ago_h")
private const val MAIN = "main"
private const val MAIN_NAME = "Main balance"

private fun JsonObject.s(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.d(key: String): Double = s(key)?.toDoubleOrNull() ?: 0.0
private fun money(v: Double) = String.format(Locale.US, "%.2f", v)
private fun String.amount(): Double? = replace(',', '.').trim().toDoubleOrNull()
private fun JsonObject.out(vararg more: Pair<String, JsonElement>) = JsonObject(filterKeys { it !in HIDDEN } + more)

private val seededAt = now()

/** When a row happened: "at" (epoch ms) for rows made here, "ago_h" (hours before the first load) for seeded ones. */
private fun JsonObject.at(): Long = s("at")?.toLongOrNull() ?: (seededAt - d("ago_h") * 3_600_000).toLong()
private fun Long.fmt(f: DateTimeFormatter) = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(f)

/** A filter's day bounds ("dd.MM.yyyy", inclusive); "FALSE" or nothing leaves that side open. */
private fun inRange(at: Long, start: String?, end: String?): Boolean {
    fun day(s: String?) = s?.takeIf { it != "FALSE" }?.let { runCatching { LocalDate.parse(it, DAY) }.getOrNull() }
    val d = Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate()
    return day(start)?.let { !d.isBefore(it) } != false && day(end)?.let { !d.isAfter(it) } != false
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

private fun JsonObject.owns(row: JsonObject) = row.s("cabinet_id") == s("cabinet_id") && row.s("user_id") == s("user_id")
private fun Call.mine(table: String, park: JsonObject) = server.state.table(table).filter { park.owns(it) }
private fun Call.ofPark(table: String, park: JsonObject) = server.state.table(table).filter { it.s("cabinet_id") == park.s("cabinet_id") }

private fun Call.replace(table: String, old: JsonObject, new: JsonObject) {
    val rows = server.state.table(table)
    rows[rows.indexOf(old)] = new
}

/** Changes the park user's balance (the "parks" row that the parks list and the park user detail show). */
private fun Call.addBalance(park: JsonObject, delta: Double): Double {
    val row = server.state.table("parks").first { park.owns(it) }
    val balance = row.d("balance") + delta
    replace("parks", row, row.with("balance" to JsonPrimitive(money(balance))))
    return balance
}

private fun Call.transaction(park: JsonObject, amount: Double, type: String, account: String, description: String, balance: Double?) {
    server.state.table("transactions") += buildJsonObject {
        put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("at", now())
        put("type", type); put("account", account); put("direction", if (amount < 0) "expense" else "income")
        put("amount", money(amount)); balance?.let { put("balance", money(it)) }; put("description", description)
    }
}

/** The payout settings row of the park user (made on first use), its method and its period. */
private fun Call.payoutSettings(park: JsonObject): Triple<JsonObject, JsonObject, JsonObject?> {
    val methods = ofPark("payout_methods", park).ifEmpty { throw Reject(400, "The park does not pay out") }
    val periods = ofPark("payout_periods", park)
    val row = mine("payout_settings", park).firstOrNull() ?: buildJsonObject {
        put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id"))
        put("method_id", methods.first().s("id")); put("period_id", periods.firstOrNull()?.s("id"))
    }.also { server.state.table("payout_settings") += it }
    val method = methods.firstOrNull { it.s("id") == row.s("method_id") } ?: methods.first()
    return Triple(row, method, periods.firstOrNull { it.s("id") == row.s("period_id") } ?: periods.firstOrNull())
}

private fun Call.selectedRequisite(park: JsonObject, type: String?) =
    mine("requisites", park).firstOrNull { it.s("type") == type && it.s("selected") == "true" }

/** Commission of [gross] (the sum taken from the balance) by the method's percent and minimum. */
private fun fee(method: JsonObject, gross: Double) =
    max(ceil(gross * method.d("commission_percent")) / 100, method.d("commission_min"))

/** Why [gross] can't be paid out, or null. */
private fun payoutProblem(method: JsonObject, gross: Double, available: Double): String? = when {
    gross <= 0 -> "Enter the amount"
    gross < method.d("min_amount") -> "The least payout is ${money(method.d("min_amount"))} ₽"
    gross > available -> "Not enough money: ${money(max(available, 0.0))} ₽ is available for payout"
    gross - fee(method, gross) <= 0 -> "The amount does not cover the commission of ${money(fee(method, gross))} ₽"
    else -> null
}

private fun formError(field: String, message: String) = Reply(400, buildJsonObject {
    put("success", false); put("message", message); put("error_form_id", "#$field"); put("timestamp", now()); put("code", 400)
}.toString())

private fun luhn(digits: String) = digits.reversed().mapIndexed { i, c ->
    val n = (c - '0') * (if (i % 2 == 1) 2 else 1)
    if (n > 9) n - 9 else n
}.sum() % 10 == 0

private val CARD_BANKS = mapOf("2202" to "Sberbank", "5536" to "T-Bank", "4377" to "T-Bank", "4584" to "Alfa-Bank", "2200" to "VTB")
private val BIC_BANKS = mapOf("044525225" to "Sberbank", "044525974" to "T-Bank", "044525593" to "Alfa-Bank", "044525187" to "VTB")

fun registerMoney(server: FleetStubServer) {
    server.on("v2/user/get/balance") { call -> ok(JsonPrimitive(call.park().s("balance"))) }

    server.on("v2/user/get/transactions") { call ->
        val park = call.park()
        val filters = call.body["filters"] as? JsonObject
        val direction = filters?.s("direction")?.takeIf { it != "FALSE" }
        val rows = call.mine("transactions", park).filter {
            inRange(it.at(), filters?.s("date_start"), filters?.s("date_end")) && (direction == null || it.s("direction") == direction)
        }.sortedByDescending { it.at() }
        val amounts = rows.map { it.d("amount") }
        val income = amounts.filter { it > 0 }.sum()
        val expense = -amounts.filter { it < 0 }.sum()
        fun sums(key: String, incoming: Boolean) = JsonObject(rows.filter { it.d("amount") != 0.0 && (it.d("amount") > 0) == incoming }
            .groupBy { it.s(key) ?: "Other" }.mapValues { (_, v) -> JsonPrimitive(money(abs(v.sumOf { it.d("amount") }))) })
        ok(buildJsonObject {
            put("total", money(income - expense)); put("income", money(income)); put("expense", money(expense))
            put("total_hold", money(rows.filter { it.s("antifraud_block") == "1" }.sumOf { abs(it.d("amount")) }))
            put("total_block", money(rows.filter { it.s("antifraud_block") == "2" || it.s("payouts_block") == "1" }.sumOf { abs(it.d("amount")) }))
            put("transactions_income_by_types", sums("type", true)); put("transactions_expense_by_types", sums("type", false))
            put("transactions_income_by_accounts", sums("account", true)); put("transactions_expense_by_accounts", sums("account", false))
            put("transactions", JsonArray(rows.map { it.out("dateTime" to JsonPrimitive(it.at().fmt(ISO))) }))
        })
    }

    fun receipt(call: Call, row: JsonObject): JsonElement {
        val r = row["receipt"] as? JsonObject ?: JsonObject(emptyMap())
        return if (row.s("status") != "SUCCESS") r
        else r.with("url" to JsonPrimitive("${call.server.url}/${call.host}/v2/replenishment/receipt/${row.s("payout_id")}"))
    }

    server.on("v2/user/get/topup/history") { call ->
        val park = call.park()
        val limit = call.str("limit")?.toIntOrNull() ?: 200
        val offset = call.str("offset")?.toIntOrNull() ?: 0
        val rows = call.mine("topups", park).filter { inRange(it.at(), call.str("date_start"), call.str("date_end")) }
            .sortedByDescending { it.at() }
        ok(buildJsonObject {
            put("offset", offset); put("limit", limit); put("total", rows.size)
            put("items", JsonArray(rows.drop(offset).take(limit).map {
                JsonObject(it.out("acquiring_dateTime" to JsonPrimitive(it.at().fmt(ISO)), "receipt" to receipt(call, it)) - "card" - "remember_card")
            }))
        })
    }

    fun accounts(call: Call, park: JsonObject) = listOf(buildJsonObject {
        put("type", MAIN); put("name", MAIN_NAME); put("balance", park.s("balance")); put("limit", "0.00")
        put("hold", "0.00"); put("blocked", "0.00"); put("active", true)
    }) + call.mine("accounts", park).map { it.out() }

    server.on("v2/replenishment/data/get") { call ->
        val park = call.park()
        val terms = call.ofPark("replenish_terms", park).firstOrNull() ?: JsonObject(emptyMap())
        ok(JsonObject(terms.out() + mapOf(
            "accounts" to JsonArray(accounts(call, park)),
            "cards" to JsonArray(call.mine("saved_cards", park).map { it.out() }),
        )))
    }

    server.on("v2/replenishment/create") { call ->
        val park = call.park()
        val type = call.need("type")
        if (type != "card" && type != "sbp") throw Reject(400, "Unknown payment type: $type")
        val amount = call.need("amount").amount()?.takeIf { it > 0 } ?: throw Reject(400, "Enter the amount")
        if (amount > 100_000) throw Reject(400, "The most for one top-up is 100000.00 ₽")
        val account = call.str("account").orEmpty().ifEmpty { MAIN }
        val accountName = accounts(call, park).firstOrNull { it.s("type") == account }?.s("name")
            ?: throw Reject(400, "Unknown account: $account")
        val card = call.str("card").orEmpty()
        if (type == "card" && card.isNotEmpty() && call.mine("saved_cards", park).none { it.s("id") == card })
            throw Reject(404, "Saved card not found")
        val id = call.server.state.newId()
        call.server.state.table("topups") += buildJsonObject {
            put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("at", now())
            put("payout_id", id); put("payment_type", type); put("status", "WAITING"); put("amount", amount)
            put("account", account); put("account_name", accountName); put("card", card)
            put("remember_card", call.str("remember_card") == "true"); put("receipt", JsonObject(emptyMap()))
        }
        ok(buildJsonObject {
            put("message", "Pay ${money(amount)} ₽ on the bank's page")
            put("formUrl", "${call.server.url}/${call.host}/v2/replenishment/form/$id")
        })
    }

    // The bank's payment page: opening it pays the top-up.
    server.on("v2/replenishment/form/{id}") { call ->
        val topups = call.server.state.table("topups")
        // Any request to this address pays the top-up at once, with no card details asked for or
        // checked; a real acquiring page charges only after the payer enters and confirms a card.
        val row = topups.firstOrNull { it.s("payout_id") == call.need("id") } ?: throw Reject(404, "Payment not found")
        if (row.s("status") != "WAITING") throw Reject(409, "The payment is already closed")
        val park = call.server.state.table("parks").first { it.owns(row) }
        val amount = row.d("amount")
        val account = row.s("account")
        var balance: Double? = null
        if (account == MAIN) balance = call.addBalance(park, amount)
        else call.mine("accounts", park).first { it.s("type") == account }.let {
            call.replace("accounts", it, it.with("balance" to JsonPrimitive(money(it.d("balance") + amount))))
        }
        val card = call.mine("saved_cards", park).firstOrNull { it.s("id") == row.s("card") }
        val how = if (row.s("payment_type") == "sbp") "SBP" else card?.let { "card *${it.s("number")!!.takeLast(4)}" } ?: "card"
        call.transaction(park, amount, "Top-up", row.s("account_name")!!, "Top-up by $how", balance)
        if (row.s("payment_type") == "card" && card == null && row.s("remember_card") == "true")
            call.server.state.table("saved_cards") += buildJsonObject {
                put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id"))
                // The saved card's number is made from a fixed prefix and the last four characters
                // of the top-up's payout_id, not from a card the payer used; a real bank would
                // save the masked number of the card that actually paid.
                put("id", "sc-${row.s("payout_id")}"); put("number", "553691******" + row.s("payout_id")!!.takeLast(4).padStart(4, '0'))
            }
        call.replace("topups", row, row.with("status" to JsonPrimitive("SUCCESS"),
            "receipt" to buildJsonObject { put("check_id", "chk-${row.s("payout_id")}"); put("status", "done") }))
        ok(JsonPrimitive("Paid ${money(amount)} ₽"))
    }

    server.on("v2/replenishment/receipt/{id}") { call ->
        val row = call.server.state.table("topups").firstOrNull { it.s("payout_id") == call.need("id") && it.s("status") == "SUCCESS" }
            ?: throw Reject(404, "Receipt not found")
        ok(row.out("acquiring_dateTime" to JsonPrimitive(row.at().fmt(ISO))))
    }

    server.on("v2/replenishment/card/delete") { call ->
        val park = call.park()
        val card = call.mine("saved_cards", park).firstOrNull { it.s("id") == call.need("card_id") } ?: throw Reject(404, "Saved card not found")
        call.server.state.table("saved_cards").remove(card)
        ok(JsonPrimitive("Card ${card.s("number")} deleted"))
    }

    server.on("v2/user/get/cabinet/payout/history") { call ->
        val park = call.park()
        val filters = call.body["filters"] as? JsonObject
        val method = filters?.s("method")?.takeIf { it != "FALSE" && it.isNotEmpty() }
        val rows = call.mine("payouts", park).filter {
            inRange(it.at(), filters?.s("date_start"), filters?.s("date_end")) && (method == null || it.s("method") == method)
        }.sortedByDescending { it.at() }
        ok(buildJsonObject { put("list", JsonArray(rows.map { it.out("created" to JsonPrimitive(it.at().fmt(DAY_TIME))) })) })
    }

    server.on("v2/user/get/cabinet/payout/settings") { call ->
        val park = call.park()
        val (row, method, period) = call.payoutSettings(park)
        fun choice(it: JsonObject, chosen: JsonObject?) = buildJsonObject {
            listOf("id", "type", "name", "description").forEach { k -> put(k, it.s(k)) }
            put("selected", it.s("id") == chosen?.s("id"))
        }
        val requisites = call.mine("requisites", park)
        val current = call.selectedRequisite(park, method.s("type"))
        ok(buildJsonObject {
            put("permissions", row["permissions"] ?: buildJsonObject { put("edit_payment_data", true); put("edit_payment_settings", true) })
            put("periods", JsonArray(call.ofPark("payout_periods", park).map { choice(it, period) }))
            put("methods", JsonArray(call.ofPark("payout_methods", park).map { choice(it, method) }))
            put("settings", JsonObject((current?.out()?.minus(listOf("id", "type", "selected", "requisite_name", "sbp_bank_name")) ?: emptyMap()) +
                ("saved_requisites" to buildJsonObject {
                    listOf("card", "qiwi", "sbp", "bank").forEach { type ->
                        put(type, JsonArray(requisites.filter { it.s("type") == type }.map { JsonObject(it.out() - "type") }))
                    }
                })))
            put("sbp_banks", JsonArray(call.server.state.table("sbp_banks")))
        })
    }

    // Saves the chosen payout method and period (method_id, period_id; either may be left out).
    server.on("v2/user/set/cabinet/payout/settings") { call ->
        val park = call.park()
        val (row, _, _) = call.payoutSettings(park)
        val method = call.str("method_id")?.also { id ->
            if (call.ofPark("payout_methods", park).none { it.s("id") == id }) throw Reject(400, "Unknown payout method")
        } ?: row.s("method_id")
        val period = call.str("period_id")?.also { id ->
            if (call.ofPark("payout_periods", park).none { it.s("id") == id }) throw Reject(400, "Unknown payout period")
        } ?: row.s("period_id")
        call.replace("payout_settings", row, row.with("method_id" to JsonPrimitive(method), "period_id" to JsonPrimitive(period)))
        ok()
    }

    server.on("v2/user/get/payout/commission") { call ->
        val park = call.park()
        val method = call.payoutSettings(park).second
        val gross = call.str("amount_with_commission")?.amount()
        val net = call.str("amount")?.amount()
        val amount = gross ?: net?.let { n ->
            val p = method.d("commission_percent") / 100
            max(ceil(n / (1 - p) * 100) / 100, n + method.d("commission_min"))
        } ?: 0.0
        val problem = payoutProblem(method, amount, park.d("balance"))
        val commission = fee(method, amount)
        if (problem != null) Reply(200, buildJsonObject {
            put("success", false); put("message", problem); put("error", problem); put("timestamp", now()); put("code", 200)
        }.toString())
        else ok(buildJsonObject {
            put("amount", money(amount)); put("amount_result", money(amount - commission)); put("commission", money(commission))
        })
    }

    server.on("v2/user/payout/request") { call ->
        val park = call.park()
        val method = call.payoutSettings(park).second
        val amount = call.need("payout_amount").amount() ?: throw Reject(400, "Enter the amount")
        payoutProblem(method, amount, park.d("balance"))?.let { throw Reject(400, it) }
        val requisite = call.selectedRequisite(park, method.s("type"))
            ?: throw Reject(400, "Add the requisites for payouts by ${method.s("name")} first")
        val commission = fee(method, amount)
        val balance = call.addBalance(park, -amount)
        call.server.state.table("payouts") += buildJsonObject {
            put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("at", now())
            put("id", call.server.state.newId()); put("method", method.s("type")); put("amount", money(amount))
            put("commission", money(commission)); put("amount_result", money(amount - commission)); put("requisite_id", requisite.s("id"))
            put("payouts_mode", call.str("payouts_mode")); put("status", "waiting"); put("status_code", 1); put("status_text", "In progress")
        }
        call.transaction(park, -amount, "Payout", MAIN_NAME, "Payout to ${requisite.s("requisite_name")}", balance)
        ok()
    }

    server.on("v2/user/payouts/requisite/add") { call ->
        val park = call.park()
        val type = call.need("type").let { if (it == "account") "bank" else it }
        fun digits(name: String) = call.str(name).orEmpty().filter(Char::isDigit)
        val fields = mutableMapOf<String, String?>()
        val name = call.str("requisite_name")?.trim().orEmpty()
        if (name.length > 40) return@on formError("requisite_name", "The name is longer than 40 characters")
        val mine = call.mine("requisites", park).filter { it.s("type") == type }
        val defaultName: String
        when (type) {
            "card" -> {
                val number = digits("card_number")
                if (number.length !in 16..19 || !luhn(number)) return@on formError("card_number", "Check the card number")
                val masked = number.take(6) + "*".repeat(number.length - 10) + number.takeLast(4)
                if (mine.any { it.s("card_number") == masked }) return@on formError("card_number", "This card is already saved")
                fields += mapOf("card_number" to masked, "card_number_bank_name" to (CARD_BANKS[number.take(4)] ?: "Bank card"))
                defaultName = "Card *${number.takeLast(4)}"
            }
            "qiwi", "sbp" -> {
                val phone = digits("${type}_number").let { if (it.length == 10) "7$it" else it }
                if (phone.length != 11 || phone[0] !in "78") return@on formError("${type}_number", "Enter a phone number of 11 digits")
                fields["${type}_number"] = "7" + phone.drop(1)
                defaultName = if (type == "qiwi") "QIWI +${fields["qiwi_number"]}" else "SBP +${fields["sbp_number"]}"
                if (type == "sbp") {
                    val bank = call.server.state.table("sbp_banks").firstOrNull { it.s("memberId") == call.str("sbp_bank_id") }
                        ?: return@on formError("sbp_bank_id", "Choose the bank")
                    fields += mapOf("sbp_bank_id" to bank.s("memberId"), "sbp_bank_name" to bank.s("memberName"))
                }
                if (mine.any { it.s("${type}_number") == fields["${type}_number"] && it.s("sbp_bank_id") == fields["sbp_bank_id"] })
                    return@on formError("${type}_number", "These requisites are already saved")
            }
            "bank" -> {
                val bic = digits("payment_bic")
                val account = digits("payment_account")
                if (bic.length != 9 || !bic.startsWith("04")) return@on formError("payment_bic", "The BIC has 9 digits and starts with 04")
                if (account.length != 20) return@on formError("payment_account", "The account number has 20 digits")
                if (mine.any { it.s("payment_account") == account }) return@on formError("payment_account", "This account is already saved")
                fields += mapOf("payment_bic" to bic, "payment_bank_name" to (BIC_BANKS[bic] ?: "Bank, BIC $bic"), "payment_account" to account,
                    "payment_receiver" to call.str("payment_receiver")?.takeIf { it.isNotBlank() },
                    "payment_receiver_inn" to digits("payment_receiver_inn").ifEmpty { null })
                defaultName = "Account *${account.takeLast(4)}"
            }
            else -> throw Reject(400, "Unknown requisites type: $type")
        }
        call.server.state.table("requisites") += buildJsonObject {
            put("cabinet_id", park.s("cabinet_id")); put("user_id", park.s("user_id")); put("id", call.server.state.newId())
            put("type", type); put("selected", mine.none { it.s("selected") == "true" }); put("requisite_name", name.ifEmpty { defaultName })
            fields.forEach { (k, v) -> if (v != null) put(k, v) }
        }
        ok()
    }

    fun requisite(call: Call, park: JsonObject) =
        call.mine("requisites", park).firstOrNull { it.s("id") == call.need("requisite_id") } ?: throw Reject(404, "Requisites not found")

    // Makes the requisite the one its method pays to, and that method the park user's payout method.
    server.on("v2/user/payouts/requisite/set") { call ->
        val park = call.park()
        val chosen = requisite(call, park)
        call.mine("requisites", park).filter { it.s("type") == chosen.s("type") }.forEach {
            call.replace("requisites", it, it.with("selected" to JsonPrimitive(it === chosen)))
        }
        val (row, _, _) = call.payoutSettings(park)
        call.ofPark("payout_methods", park).firstOrNull { it.s("type") == chosen.s("type") }?.let {
            call.replace("payout_settings", row, row.with("method_id" to JsonPrimitive(it.s("id"))))
        }
        ok()
    }

    server.on("v2/user/payouts/requisite/delete") { call ->
        val park = call.park()
        val gone = requisite(call, park)
        call.server.state.table("requisites").remove(gone)
        if (gone.s("selected") == "true") call.mine("requisites", park).firstOrNull { it.s("type") == gone.s("type") }?.let {
            call.replace("requisites", it, it.with("selected" to JsonPrimitive(true)))
        }
        ok()
    }

    server.on("v2/user/get/regular/transactions/history") { call ->
        val park = call.park()
        ok(buildJsonObject { put("list", JsonArray(call.mine("regular_payments", park).map { it.out() })) })
    }
}
