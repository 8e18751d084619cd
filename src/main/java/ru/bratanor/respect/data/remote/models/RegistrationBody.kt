/*
 * Registration request body that Moshi can serialize, with fixed defaults for app, version, store
 * and language. It also offers two hand-built text forms: toStringBody for the StringBody
 * interface, and a JSON-shaped toString.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

import ru.bratanor.respect.utils.appLanguage

@JsonClass(generateAdapter = true)
data class RegistrationBody(
    val device_id: String,
    val app_id: String = "example_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val phone: String,
    val last_name: String,
    val first_name: String,
    val timestamp: Long,
    val middle_name: String?,
    val referer_id: String?,
    val code: String?,
    val promocode: String?
) : StringBody {
    /**
     * Comma-separated key=value text; unlike toString it omits lang and prints null optional
     * fields as the word null.
     */
    override fun toStringBody(): String =
        "device_id=$device_id, app_id=$app_id, version=$version, store=$store, phone=$phone, last_name=$last_name, first_name=$first_name, timestamp=$timestamp, middle_name=$middle_name, referer_id=$referer_id, code=$code, promocode=$promocode"

    // Optional fields are left out of the JSON when null or empty
    override fun toString(): String = buildString {
        append("{")
        append("\"device_id\":\"$device_id\", ")
        append("\"app_id\":\"$app_id\", ")
        append("\"version\":\"$version\", ")
        append("\"store\":\"$store\", ")
        append("\"lang\":\"$lang\", ")
        append("\"phone\":\"$phone\", ")
        append("\"last_name\":\"$last_name\", ")
        append("\"first_name\":\"$first_name\", ")
        // Timestamp is written unquoted as a JSON number with no trailing comma, so each optional
        // field below adds its own leading comma; with only code set to x, the text ends in
        // timestamp value, "code":"x"}.
        append("\"timestamp\":$timestamp")
        append(if (middle_name.isNullOrEmpty()) "" else ", \"middle_name\":\"$middle_name\"")
        append(if (referer_id.isNullOrEmpty()) "" else ", \"referer_id\":\"$referer_id\"")
        append(if (code.isNullOrEmpty()) "" else ", \"code\":\"$code\"")
        append(if (promocode.isNullOrEmpty()) "" else ", \"promocode\":\"$promocode\"")
        append("}")
    }

}
