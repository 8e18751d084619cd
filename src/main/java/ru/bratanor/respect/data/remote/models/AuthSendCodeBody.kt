/*
 * Request body for a phone code that Moshi turns into JSON and StringBody turns into text. Callers
 * supply only phone, device_id and timestamp, and the other fields have defaults. The property
 * names are used unchanged as JSON keys.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

/**
 * Moshi's code generator builds this class's adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class AuthSendCodeBody(
    val phone: String,
    val device_id: String,
    val app_id: String = "example_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
) : StringBody {

    // Plain key=value form; lang is not included
    override fun toStringBody(): String =
        "phone=$phone, device_id=$device_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    // JSON-like form of all fields
    override fun toString(): String {
        val s = "{\"phone\":\"$phone\", \"device_id\":\"$device_id\", \"app_id\":\"$app_id\", "
        // Timestamp is written without quotes, so it reads as a JSON number while every other
        // value is a string.
        return s + "\"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
    }
}
