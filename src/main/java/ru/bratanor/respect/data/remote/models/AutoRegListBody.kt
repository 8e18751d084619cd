/*
 * Request body for the auto-registration list, encoded by a Moshi-generated adapter; callers pass
 * the token, ids and timestamp, the other fields have defaults, and lang is read from
 * getAppLanguage() each time an instance is built.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class AutoRegListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "APP_ID_PLACEHOLDER",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
) : StringBody {
    /**
     * Builds comma-separated key=value text for the StringBody contract; lang is left out here.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, " +
                "app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }
    /**
     * Builds JSON-style text that includes lang; timestamp stays unquoted so it reads as a number.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", " +
                "\"timestamp\":$timestamp}"
    }
}
