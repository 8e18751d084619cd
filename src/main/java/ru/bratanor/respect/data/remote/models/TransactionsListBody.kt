/*
 * Holds request fields with a Moshi-generated adapter; callers supply the three ids and the
 * timestamp, and all other fields default. toStringBody and toString give two text renderings of
 * the same fields.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.appLanguage

@JsonClass(generateAdapter = true)
data class TransactionsListBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val app_id: String = "APP_ID_PLACEHOLDER",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val filters: TransactionsListFilter = TransactionsListFilter(),

    val timestamp: Long
): StringBody {
    /**
     * Leaves out lang and filters, which toString includes.
     */
    override fun toStringBody(): String = "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"

    /**
     * Inserts filters through their own toString, unquoted, and writes timestamp as a bare number.
     */
    override fun toString(): String = "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"filters\":${filters}, \"timestamp\":$timestamp}"
}
