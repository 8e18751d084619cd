/*
 * Request body for a new chat with a title and an optional unique_id or news_id. toString writes
 * the JSON text by hand, and toStringBody a key=value line without the title, the optional ids or
 * lang.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject
import ru.bratanor.respect.utils.getAppLanguage

/**
 * unique_id marks special chats (the app feedback chat), news_id the chat commenting a news; each is
 * left out of the JSON when null.
 */
@JsonClass(generateAdapter = true)
data class ChatCreateBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val title: String,
    val unique_id: String? = null,
    val news_id: String? = null,
    val app_id: String = "example_client",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * JSONObject.quote adds the surrounding quotes and escapes the user-typed title. Each optional
     * id brings its own trailing comma and space, so with unique_id null and news_id "7" the text
     * reads ..., "news_id":"7", "app_id":... and never has a dangling comma.
     */
    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"title\":${JSONObject.quote(title)}, " +
                (if (unique_id != null) "\"unique_id\":\"$unique_id\", " else "") +
                (if (news_id != null) "\"news_id\":\"$news_id\", " else "") +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
}
