/*
 * A request body that pairs an auth token with a device id and a timestamp, without cabinet or
 * user ids; the client fields default from the app. toString gives JSON and toStringBody gives
 * key=value text.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class VerificationAuthTokenBody(
    val auth_token: String,
    val device_id: String,
    val app_id: String = "example_client",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    /**
     * lang is absent from this text.
     */
    override fun toStringBody(): String =
        "auth_token=$auth_token, device_id=$device_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    override fun toString(): String =
        "{\"auth_token\":\"$auth_token\", \"device_id\":\"$device_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", " +
                "\"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
}
