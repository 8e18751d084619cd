/*
 * Request body that saves the park password setting. Besides the session and client fields, it
 * carries the on/off flag and up to three optional password strings. toString builds the JSON that
 * is sent, escaping the password values through jq, while toStringBody gives a summary line.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject
import ru.bratanor.respect.utils.getAppLanguage

/**
 * password_enabled turns the park password on or off. password and password_repeat are sent only
 * when it is on, current_password only when a password already exists. toStringBody goes into
 * error reports, so it leaves the passwords out.
 */
@JsonClass(generateAdapter = true)
data class SecuritySettingsSaveBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val password_enabled: Boolean,
    val password: String? = null,
    val password_repeat: String? = null,
    val current_password: String? = null,
    val app_id: String = "example_client",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    /**
     * Only password_enabled is added to the usual fields; the three password values and lang are
     * not written.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, password_enabled=$password_enabled, " +
                "app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * The passwords go through jq: a null is written as bare null, and a value a"b is written as
     * "a\"b". password_enabled is a bare true or false, while the other strings are inserted
     * between quotes unchanged.
     */
    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"password_enabled\":$password_enabled, \"password\":${password.jq()}, " +
                "\"password_repeat\":${password_repeat.jq()}, \"current_password\":${current_password.jq()}, " +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
}

/**
 * A quoted, escaped JSON string, or null.
 */
private fun String?.jq(): String = this?.let { JSONObject.quote(it) } ?: "null"
