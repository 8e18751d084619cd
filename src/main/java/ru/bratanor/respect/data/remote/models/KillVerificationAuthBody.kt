/*
 * Request body with the auth token, device id and push token plus client fields, and no cabinet or
 * user ids. toString writes JSON text, and toStringBody a key=value line.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

/**
 * Ends the session on the server; push_token is the device's FCM token, unsubscribed with it.
 */
@JsonClass(generateAdapter = true)
data class KillVerificationAuthBody(
    val auth_token: String,
    val device_id: String,
    val push_token: String,
    val app_id: String = "example_client",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    /**
     * Keeps device_id and push_token, but not lang.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, device_id=$device_id, push_token=$push_token, app_id=$app_id, version=$version, " +
                "store=$store, timestamp=$timestamp"

    /**
     * Writes the three ids first, then the client fields, and ends with the unquoted timestamp.
     */
    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"device_id\":\"$device_id\", \"push_token\":\"$push_token\", " +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
}
