/*
 * Serves the chat, news, knowledge-base, driver-top and banner-view routes, each resolving the
 * caller's park account from cabinet_id and user_id (403 if not among the driver's parks) and
 * showing only that park's or user's rows. All data lives in named tables of the shared server
 * state; reading through rows() turns relative seed dates into absolute "yyyy-MM-dd HH:mm:ss"
 * strings, which compare in time order. Chat statuses 5 and 8 count as closed; a scheduled message
 * (status 4) becomes 0 once its time passes, on any read of that chat, and 3 marks service
 * messages. Edits replace a row at the index of an equal row.
 */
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
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val RELATIVE = Regex("([+-]\\d+)d(?: (\\d\\d:\\d\\d:\\d\\d))?")
private val CLOSED = setOf(5, 8)

private fun stamp(): String = LocalDateTime.now().format(FORMAT)

private fun JsonObject.s(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.i(key: String): Int = (this[key] as? JsonPrimitive)?.intOrNull ?: 0
private fun JsonObject.b(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

/** A seed date written relative to today ("-2d 10:15:00", "+3d") as an absolute "yyyy-MM-dd HH:mm:ss". */
private fun JsonElement.absolute(): JsonElement {
    val m = (this as? JsonPrimitive)?.takeIf { it.isString }?.let { RELATIVE.matchEntire(it.content) } ?: return this
    return JsonPrimitive("${LocalDate.now().plusDays(m.groupValues[1].toLong())} ${m.groupValues[2].ifEmpty { "00:00:00" }}")
}

private fun State.rows(name: String): MutableList<JsonObject> =
    table(name).apply { replaceAll { row -> JsonObject(row.mapValues { it.value.absolute() }) } }

private fun MutableList<JsonObject>.update(row: JsonObject, vararg fields: Pair<String, JsonElement>) {
    this[indexOf(row)] = row.with(*fields)
}

private fun String.plain(): String = replace(Regex("<[^>]*>"), "").trim()

/** A filter date ("dd.MM.yyyy" as the app sends it, or "yyyy-MM-dd") as "yyyy-MM-dd"; null for "FALSE". */
private fun day(value: String?): String? = when {
    value.isNullOrEmpty() || value.equals("FALSE", true) -> null
    Regex("\\d\\d\\.\\d\\d\\.\\d{4}").matches(value) -> value.split('.').reversed().joinToString("-")
    Regex("\\d{4}-\\d\\d-\\d\\d").matches(value) -> value
    else -> throw Reject(400, "Bad date: $value")
}

/** The caller's park account: cabinet_id and user_id must name one of the signed-in driver's parks. */
private fun Call.account(): JsonObject {
    val driver = driver()
    val cabinet = need("cabinet_id")
    val user = need("user_id")
    return server.state.table("parks").firstOrNull {
        it.s("driver_id") == driver.id && it.s("cabinet_id") == cabinet && it.s("user_id") == user
    } ?: throw Reject(403, "No access to this park")
}

private fun Call.first(vararg names: String): String? = names.firstNotNullOfOrNull { str(it) }

/** The park's banners of [table], each with a view counter on this server. */
private fun Call.banners(account: JsonObject, table: String) = JsonArray(
    server.state.rows(table).filter { it.s("cabinet_id") == account.s("cabinet_id") }.map {
        it.with("views_counter_url" to JsonPrimitive("http://${headers["Host"]}/$host/v2/banner/view/${it.s("banner_id")}"))
    }
)

private fun Call.chat(account: JsonObject): JsonObject {
    val id = need("chat_id")
    return server.state.rows("chats").firstOrNull { it.s("chat_id") == id && it.s("user_id") == account.s("user_id") }
        ?: throw Reject(404, "Chat $id not found")
}

/** A chat's messages by time; scheduled ones (status 4) whose time has come are sent. */
private fun State.messages(chatId: String?): List<JsonObject> {
    val now = stamp()
    val all = rows("chat_messages")
    all.replaceAll { if (it.s("chat_id") == chatId && it.i("status") == 4 && it.s("dateTime")!! <= now) it.with("status" to JsonPrimitive(0)) else it }
    return all.filter { it.s("chat_id") == chatId }.sortedBy { it.s("dateTime") }
}

private fun Call.ownMessage(account: JsonObject): JsonObject {
    val chat = chat(account)
    val id = need("message_id")
    val message = server.state.messages(chat.s("chat_id")).firstOrNull { it.s("message_id") == id }
        ?: throw Reject(404, "Message $id not found")
    if (message.s("user_id") != account.s("user_id")) throw Reject(403, "Only your own messages can be changed")
    return message
}

private fun statusText(status: Int, ru: Boolean): String = when (status) {
    1 -> if (ru) "Новый" else "New"
    2 -> if (ru) "В работе" else "In progress"
    5 -> if (ru) "Завершён" else "Completed"
    8 -> if (ru) "Закрыт" else "Closed"
    else -> status.toString()
}

private fun Call.news(account: JsonObject, id: String): JsonObject =
    server.state.rows("news").firstOrNull { it.s("news_id") == id && it.s("cabinet_id") == account.s("cabinet_id") }
        ?: throw Reject(404, "News $id not found")

private fun State.isRead(account: JsonObject, newsId: String?): Boolean =
    table("news_reads").any { it.s("user_id") == account.s("user_id") && it.s("news_id") == newsId }

private fun State.markRead(account: JsonObject, newsId: String?) {
    if (!isRead(account, newsId)) table("news_reads") += buildJsonObject { put("user_id", account.s("user_id")); put("news_id", newsId) }
}

private fun State.knowledge(account: JsonObject): List<JsonObject> = rows("knowledge").filter { it.s("cabinet_id") == account.s("cabinet_id") }

private fun knowledgeItem(row: JsonObject, all: List<JsonObject>?): JsonObject = buildJsonObject {
    put("id", row.s("id")); put("type", row.s("type")); put("title", row.s("title"))
    if (all != null && row.s("type") == "category")
        put("children", JsonArray(all.filter { it.s("parent_id") == row.s("id") }.map { knowledgeItem(it, all) }))
}

/** A top with its status worked out from its dates: 1 while running, 2 once over (or not begun). */
private fun top(row: JsonObject): JsonObject = buildJsonObject {
    listOf("id", "top_id", "type", "start_date", "end_date").forEach { put(it, row.s(it)) }
    put("status", if (stamp() in row.s("start_date")!!..row.s("end_date")!!) 1 else 2)
}

/** Chats, news, the knowledge base and driver tops: each park user sees those of their own park. */
fun registerComms(server: FleetStubServer) {
    val state = server.state

    server.on("v2/park/get/chat/titles") { call ->
        val account = call.account()
        ok(JsonArray(state.rows("chat_titles").filter { it.s("cabinet_id") == account.s("cabinet_id") }.map { it["title"]!! }))
    }

    server.on("v2/user/get/chats") { call ->
        val account = call.account()
        val filters = call.body["filters"] as? JsonObject
        val from = day((filters?.get("start") as? JsonPrimitive)?.contentOrNull)
        val to = day((filters?.get("end") as? JsonPrimitive)?.contentOrNull)
        val ru = call.str("lang") == "ru"
        val list = state.rows("chats").filter { it.s("user_id") == account.s("user_id") }.map { chat ->
            val messages = state.messages(chat.s("chat_id")).filter { it.i("status") != 4 }
            val status = chat.i("status")
            buildJsonObject {
                put("chat_id", chat.s("chat_id")); put("title", chat.s("title")); put("date", chat.s("date"))
                put("last_message_dateTime", messages.lastOrNull()?.s("dateTime"))
                put("unread_messages", messages.count { it.s("user_id") != account.s("user_id") && it.i("status") != 3 && !it.b("read") })
                put("status", status); put("status_text", statusText(status, ru))
                listOf("creator_name", "target_name", "responsible_name").forEach { put(it, chat.s(it)) }
            }
        }.filter {
            val active = (it.s("last_message_dateTime") ?: it.s("date")!!).take(10)
            (from == null || active >= from) && (to == null || active <= to)
        }.sortedByDescending { it.s("last_message_dateTime") ?: it.s("date") }
        ok(buildJsonObject {
            put("list", JsonArray(list))
            put("banners", call.banners(account, "banners")); put("banners_xl", call.banners(account, "banners_xl"))
        })
    }

    server.on("v2/user/get/chat/data") { call ->
        val account = call.account()
        val chat = call.chat(account)
        val messages = state.messages(chat.s("chat_id")).filter { it.i("status") != 3 && it.i("status") != 4 }
        ok(buildJsonObject {
            put("title", chat.s("title")); put("dateTime", chat.s("date"))
            put("message_count", messages.size); put("message_dateTime", messages.lastOrNull()?.s("dateTime"))
            listOf("creator", "target", "responsible").forEach {
                put("${it}_user_name", chat.s("${it}_name")); put("${it}_user_photo", chat.s("${it}_photo"))
            }
        })
    }

    server.on("v2/user/get/chat/messages") { call ->
        val account = call.account()
        val chat = call.chat(account)
        val user = account.s("user_id")
        val messages = state.messages(chat.s("chat_id"))
        val all = state.table("chat_messages")
        messages.filter { it.s("user_id") != user && !it.b("read") }.forEach { all.update(it, "read" to JsonPrimitive(true)) }
        val status = chat.i("status")
        ok(buildJsonObject {
            put("messages", JsonArray(messages.mapIndexed { index, m ->
                val text = m.s("text")
                buildJsonObject {
                    listOf("message_id", "user_id", "user_name", "user_photo", "dateTime", "editing_dateTime", "text").forEach { put(it, m.s(it)) }
                    put("text_without_html", text?.plain())
                    put("status", m.i("status"))
                    put("read_status", if (m.s("user_id") == user && messages.drop(index + 1).any { it.s("user_id") != user }) 1 else 0)
                    put("files", m["files"] ?: JsonNull)
                    put("links", JsonArray(Regex("https?://[^\\s<\"']+").findAll(text.orEmpty()).map { JsonPrimitive(it.value) }.toList()))
                }
            }))
            put("closeable", status !in CLOSED); put("status_id", status.toString())
            put("rate_needed", status in CLOSED && chat["rating"].let { it == null || it is JsonNull })
        })
    }

    server.on("v2/user/add/chat/message") { call ->
        val account = call.account()
        val chat = call.chat(account)
        if (chat.i("status") in CLOSED) throw Reject(400, "The chat is closed")
        val text = call.str("message").orEmpty()
        val fileIds = call.str("files").orEmpty().split(':').filter { it.isNotBlank() }
        if (text.isBlank() && fileIds.isEmpty()) throw Reject(400, "The message is empty")
        val files = fileIds.map { id ->
            state.rows("chat_files").firstOrNull { it.s("file_id") == id || it.s("file_name") == id } ?: throw Reject(400, "Unknown file $id")
        }
        val now = stamp()
        val later = call.str("send_dateTime")?.also {
            runCatching { LocalDateTime.parse(it, FORMAT) }.getOrElse { _ -> throw Reject(400, "Bad send_dateTime: $it") }
        }?.takeIf { it > now }
        val id = state.newId()
        state.table("chat_messages") += buildJsonObject {
            put("message_id", id); put("chat_id", chat.s("chat_id"))
            put("user_id", account.s("user_id")); put("user_name", account.s("user_name")); put("user_photo", account.s("user_photo"))
            put("dateTime", later ?: now); put("text", text); put("status", if (later != null) 4 else 0)
            if (files.isNotEmpty()) put("files", JsonArray(files.map { f -> JsonObject(f.filterKeys { it.startsWith("file_") }) }))
        }
        ok(JsonPrimitive(id))
    }

    server.on("v2/user/edit/chat/message") { call ->
        val message = call.ownMessage(call.account())
        val text = call.need("message")
        if (text.isBlank()) throw Reject(400, "The message is empty")
        if (message.i("status") == 3) throw Reject(400, "A service message can't be edited")
        state.table("chat_messages").update(message, "text" to JsonPrimitive(text), "editing_dateTime" to JsonPrimitive(stamp()))
        ok()
    }

    server.on("v2/user/delete/chat/message") { call ->
        state.table("chat_messages").remove(call.ownMessage(call.account()))
        ok()
    }

    server.on("v2/user/create/chat") { call ->
        val account = call.account()
        val title = call.need("title").trim()
        if (title.isEmpty()) throw Reject(400, "Field title is required")
        val unique = call.str("unique_id")
        val chats = state.rows("chats")
        chats.firstOrNull { unique != null && it.s("unique_id") == unique && it.s("user_id") == account.s("user_id") && it.i("status") !in CLOSED }
            ?.let { return@on ok(it["chat_id"]) }
        val id = state.newId()
        chats += buildJsonObject {
            put("chat_id", id); put("cabinet_id", account.s("cabinet_id")); put("user_id", account.s("user_id"))
            put("title", title); put("date", stamp()); put("status", 1); put("unique_id", unique); put("news_id", call.str("news_id"))
            put("creator_name", account.s("user_name")); put("creator_photo", account.s("user_photo"))
            put("target_name", account.s("user_name")); put("target_photo", account.s("user_photo"))
        }
        ok(JsonPrimitive(id))
    }

    /** An attachment for a message to come: stored under a new unique name, which the message names. */
    server.on("v2/user/add/chat/file") { call ->
        val chat = call.chat(call.account())
        val file = call.need("file")
        val bytes = runCatching { Base64.getMimeDecoder().decode(file) }.getOrElse { throw Reject(400, "The file is not Base64") }
        if (bytes.size > 10 shl 20) throw Reject(413, "The file is too large")
        val name = "${state.newId()}_${call.str("file_name").orEmpty().ifBlank { "file" }}"
        val url = "https://cdn.fleet-backend.example/files/$name"
        state.table("chat_files") += buildJsonObject { put("file_id", name); put("file_name", name); put("file_url", url); put("chat_id", chat.s("chat_id")) }
        ok(buildJsonObject { put("file_name", name); put("file_url", url) })
    }

    server.on("v2/user/complete/chat") { call ->
        val account = call.account()
        val chat = call.chat(account)
        if (chat.i("status") in CLOSED) throw Reject(400, "The chat is already closed")
        state.table("chats").update(chat, "status" to JsonPrimitive(5))
        state.table("chat_messages") += buildJsonObject {
            put("message_id", state.newId()); put("chat_id", chat.s("chat_id")); put("user_id", "system")
            put("dateTime", stamp()); put("text", if (call.str("lang") == "ru") "Чат завершён" else "The chat is completed")
            put("status", 3); put("read", true)
        }
        ok()
    }

    server.on("v2/user/rate/chat") { call ->
        val account = call.account()
        val chat = call.chat(account)
        val rating = call.first("rating", "rate")?.toIntOrNull()?.takeIf { it in 1..5 }
            ?: throw Reject(400, "Field rating must be 1 to 5")
        if (chat.i("status") !in CLOSED) throw Reject(400, "Only a closed chat can be rated")
        state.table("chats").update(chat, "rating" to JsonPrimitive(rating), "rating_comment" to JsonPrimitive(call.str("comment")))
        ok()
    }

    server.on("v2/park/get/news") { call ->
        val account = call.account()
        val news = state.rows("news").filter { it.s("cabinet_id") == account.s("cabinet_id") }.sortedByDescending { it.s("date") }
        ok(buildJsonObject {
            put("list", JsonArray(news.map { n -> JsonObject(n.filterKeys { it in setOf("news_id", "title", "type", "date", "creator_name") }) }))
            put("unread_news", news.count { !state.isRead(account, it.s("news_id")) })
            put("banners", call.banners(account, "banners")); put("banners_xl", call.banners(account, "banners_xl"))
        })
    }

    server.on("v2/park/get/news/record") { call ->
        val account = call.account()
        val news = call.news(account, call.need("news_id"))
        val read = state.isRead(account, news.s("news_id"))
        val confirm = news.b("confirmation_request") && !read
        if (!confirm) state.markRead(account, news.s("news_id"))
        ok(buildJsonObject {
            listOf("news_id", "title", "type", "date", "text", "creator_name").forEach { put(it, news.s(it)) }
            put("confirmation_request", confirm)
        })
    }

    server.on("v2/park/set/news/record/confirm") { call ->
        val account = call.account()
        state.markRead(account, call.news(account, call.need("news_id")).s("news_id"))
        ok()
    }

    server.on("v2/park/set/news/all/confirm") { call ->
        val account = call.account()
        state.rows("news").filter { it.s("cabinet_id") == account.s("cabinet_id") }.forEach { state.markRead(account, it.s("news_id")) }
        ok()
    }

    server.on("v2/park/get/knowledge/tree") { call ->
        val all = state.knowledge(call.account())
        ok(buildJsonObject { put("tree", JsonArray(all.filter { it.s("parent_id") == null }.map { knowledgeItem(it, all) })) })
    }

    server.on("v2/park/get/knowledge/record") { call ->
        val id = call.first("record_id", "article_id", "knowledge_id", "id") ?: throw Reject(400, "Field record_id is required")
        val row = state.knowledge(call.account()).firstOrNull { it.s("id") == id } ?: throw Reject(404, "Article $id not found")
        if (row.s("type") != "article") throw Reject(400, "$id is not an article")
        ok(buildJsonObject { put("text", row.s("text")) })
    }

    server.on("v2/park/get/knowledge/search") { call ->
        val query = call.first("search", "query", "filter", "text")?.trim() ?: throw Reject(400, "Field search is required")
        val found = state.knowledge(call.account()).filter {
            query.isNotEmpty() && (it.s("title").orEmpty().contains(query, true) || it.s("text").orEmpty().plain().contains(query, true))
        }
        ok(buildJsonObject { put("list", JsonArray(found.map { knowledgeItem(it, null) })) })
    }

    server.on("v2/tops/active/get") { call ->
        val account = call.account()
        val settings = state.rows("top_users").firstOrNull { it.s("user_id") == account.s("user_id") }
        ok(buildJsonObject {
            put("list", JsonArray(state.rows("tops").filter { it.s("cabinet_id") == account.s("cabinet_id") }.map(::top).filter { it.i("status") == 1 }))
            put("hide_name", settings?.b("hide_name") ?: false)
            put("can_see_history", settings?.b("can_see_history") ?: true)
            put("banners", call.banners(account, "banners")); put("banners_xl", call.banners(account, "banners_xl"))
        })
    }

    server.on("v2/tops/set/hide/name") { call ->
        val account = call.account()
        val hide = (call.body["hide_name"] as? JsonPrimitive)?.booleanOrNull ?: throw Reject(400, "Field hide_name is required")
        val rows = state.rows("top_users")
        rows.firstOrNull { it.s("user_id") == account.s("user_id") }?.let { rows.update(it, "hide_name" to JsonPrimitive(hide)) }
            ?: rows.add(buildJsonObject { put("user_id", account.s("user_id")); put("hide_name", hide) })
        ok(JsonPrimitive(hide))
    }

    server.on("v2/tops/list/get") { call ->
        val account = call.account()
        val tops = state.rows("tops").filter { it.s("cabinet_id") == account.s("cabinet_id") }.sortedByDescending { it.s("start_date") }
        ok(buildJsonObject { put("list", JsonArray(tops.map(::top))) })
    }

    server.on("v2/tops/profile/get") { call ->
        val account = call.account()
        val id = call.need("top_id")
        state.rows("tops").firstOrNull { it.s("top_id") == id && it.s("cabinet_id") == account.s("cabinet_id") } ?: throw Reject(404, "Top $id not found")
        val places = state.rows("top_places").filter { it.s("top_id") == id }.sortedBy { it.s("place")!!.toIntOrNull() ?: Int.MAX_VALUE }
        ok(buildJsonObject {
            put("top", JsonArray(places.map { p -> JsonObject(p.filterKeys { it in setOf("place", "user", "value", "bonus", "account") }) }))
        })
    }

    server.on("v2/banner/view/{id}") { call ->
        val id = call.need("id")
        for (name in listOf("banners", "banners_xl")) {
            val rows = state.rows(name)
            rows.firstOrNull { it.s("banner_id") == id }?.let { rows.update(it, "views" to JsonPrimitive(it.i("views") + 1)); return@on ok() }
        }
        throw Reject(404, "Banner $id not found")
    }
}
