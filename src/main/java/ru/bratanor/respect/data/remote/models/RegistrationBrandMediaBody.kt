/*
 * Request body for registration brand media, carrying device and app identification plus a
 * timestamp, with a generated Moshi adapter and a hand-built JSON-shaped toString.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

import ru.bratanor.respect.utils.appLanguage

@JsonClass(generateAdapter = true)
data class RegistrationBrandMediaBody(
    val device_id: String,
    val app_id: String = "example_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val timestamp: Long
) {
    override fun toString(): String = buildString {
        append("{")
        append("\"device_id\":\"$device_id\", ")
        append("\"app_id\":\"$app_id\", ")
        append("\"version\":\"$version\", ")
        append("\"store\":\"$store\", ")
        append("\"lang\":\"$lang\", ")
        // Timestamp is the only unquoted value and closes the object, so it has no trailing comma.
        append("\"timestamp\":$timestamp")
        append("}")
    }
}
