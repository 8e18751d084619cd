/*
 * Request body for a balance top-up, with a Moshi-generated JSON adapter and two hand-built text
 * forms: a key=value line from toStringBody and a JSON-style object from toString. When the caller
 * omits lang, it is taken from getAppLanguage at construction.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class ReplenishBalanceBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val type: String,
    val account: String,
    val card: String,
    val remember_card: Boolean,
    val amount: String,
    val amount_with_commission: String?,
    val app_id: String = "YOUR_APP_ID",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long,
) : StringBody {
    /**
     * Leaves out type, lang and amount_with_commission, which only the toString form carries.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, account=$account, card=$card, remember_card=$remember_card, amount=$amount, app_id=${app_id}, version=$version, store=$store, timestamp=$timestamp"
    }

    override fun toString(): String {
        // A non-null value such as "105" adds "amount_with_commission":"105" between amount and
        // app_id, while null drops the key entirely.
        val amountWithCommission =
            if (amount_with_commission != null) " \"amount_with_commission\":\"$amount_with_commission\"," else ""
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"type\":\"$type\", \"account\":\"$account\", \"card\":\"$card\", \"remember_card\":$remember_card, \"amount\":\"$amount\",$amountWithCommission \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
    }
}
