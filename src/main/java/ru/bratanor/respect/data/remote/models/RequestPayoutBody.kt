/*
 * Payout request body with the same identifiers and app metadata as the replenish list body, plus
 * an amount and an optional payout mode. Like that body, it renders both a key=value line and a
 * JSON object, and reads lang from getAppLanguage() at construction.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.getAppLanguage

@JsonClass(generateAdapter = true)
data class RequestPayoutBody (
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val payout_amount: String,
    val payouts_mode: String? = null,
    val app_id: String = "ipexampleowner",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
): StringBody {
    /**
     * Key=value text in declaration order without lang. A null payouts_mode is printed as
     * payouts_mode=null rather than dropped.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "payout_amount=$payout_amount, " +
                "payouts_mode=$payouts_mode, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=$timestamp"
    }

    /**
     * Hand-built JSON in which payouts_mode appears only when it is non-null, so the key is
     * omitted instead of sent as null. payout_amount is quoted as a string and timestamp is left
     * bare.
     */
    override fun toString(): String {
        return ("{" +
                "\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"payout_amount\":\"$payout_amount\", " +
                (if (payouts_mode != null) "\"payouts_mode\":\"$payouts_mode\", " else "") +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"lang\":\"$lang\", " +
                "\"timestamp\":$timestamp" +
                "}")
    }
}
