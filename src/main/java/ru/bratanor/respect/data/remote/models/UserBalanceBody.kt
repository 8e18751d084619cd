/*
 * Request body for a balance query that Moshi can serialize through a generated adapter. It also
 * renders itself by hand in two text forms: a JSON-shaped string and a key=value list.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

/**
 * Every instance built without lang calls getAppLanguage() at that moment.
 */
@JsonClass(generateAdapter = true)
data class UserBalanceBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "YOUR_APP_ID",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
) : StringBody {

    /**
     * Puts timestamp in bare as a number (5 gives "timestamp":5) and every other field inside
     * quotes.
     */
    override fun toString(): String {
        return "{" +
            "\"auth_token\":\"" + auth_token + "\", " +
            "\"cabinet_id\":\"" + cabinet_id + "\", " +
            "\"user_id\":\"" + user_id + "\", " +
            "\"app_id\":\"" + app_id + "\", " +
            "\"version\":\"" + version + "\", " +
            "\"store\":\"" + store + "\", " +
            "\"lang\":\"" + lang + "\", " +
            "\"timestamp\":" + timestamp +
            "}"
    }

    /**
     * Joins the pairs with ", " and leaves lang out, unlike toString.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }
}
