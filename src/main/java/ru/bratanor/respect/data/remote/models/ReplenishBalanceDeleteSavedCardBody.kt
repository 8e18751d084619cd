/*
 * Request body for deleting a saved card, identified by card_id. It is rendered the same three
 * ways as the top-up body: a Moshi adapter, a key=value line and a hand-built JSON-style string.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class ReplenishBalanceDeleteSavedCardBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val card_id: String,
    val app_id: String = "YOUR_APP_ID",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    /**
     * The key=value form omits lang, which only toString includes.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, card_id=$card_id, app_id=${app_id}, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Keys follow the declaration order, and timestamp is written unquoted as a number.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"card_id\":\"$card_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
    }
}
