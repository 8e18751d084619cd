/*
 * Request body for one new message in the chat named by chat_id, with optional attachments and
 * send time. toString writes the JSON text by hand, and toStringBody a key=value line without the
 * chat, message, files or lang.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject
import ru.bratanor.respect.utils.getAppLanguage

/**
 * files holds the attachment ids joined with ':'. send_dateTime ("yyyy-MM-dd HH:mm:ss") schedules
 * the message; it is left out of the JSON when null.
 */
@JsonClass(generateAdapter = true)
data class ChatSendMessageBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val chat_id: String,
    val message: String,
    val files: String = "",
    val send_dateTime: String? = null,
    val app_id: String = "example_client",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * message goes through JSONObject.quote while files does not, and the empty default gives
     * "files":"". send_dateTime adds its key and trailing comma only when set, so a null leaves
     * the key out entirely.
     */
    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"chat_id\":\"$chat_id\", \"message\":${JSONObject.quote(message)}, \"files\":\"$files\", " +
                (if (send_dateTime != null) "\"send_dateTime\":\"$send_dateTime\", " else "") +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
}
