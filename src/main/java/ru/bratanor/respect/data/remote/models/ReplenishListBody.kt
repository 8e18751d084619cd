/*
 * Request body carrying auth, cabinet and user identifiers plus fixed app metadata, with lang
 * taken from getAppLanguage() when each instance is built. It renders itself two ways: a key=value
 * line through StringBody and a hand-built JSON object through toString.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class ReplenishListBody (
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "ipexampleowner",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
): StringBody {
    /**
     * Comma-separated key=value text in declaration order. Unlike toString, it leaves lang out.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
    }

    /**
     * Builds JSON by string concatenation. Every value is quoted except timestamp, which is
     * written as a bare number.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"lang\":\"$lang\", " +
                "\"timestamp\":$timestamp" +
                "}"
    }
}
