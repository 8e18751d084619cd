/*
 * Holds the request for answering a car inspection checkup, with a Moshi-generated JSON adapter;
 * app id, version, store and language fall back to defaults, and the class gives two hand-built
 * text forms.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.appLanguage

@JsonClass(generateAdapter = true)
data class CarInspectionApproveInspectionBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val checkup_id: String,
    val user_answer: Boolean,
    val user_sign: String? = null,
    val app_id: String = "YOUR_APP_ID",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val timestamp: Long
) : StringBody {

    /**
     * Emits only the token, app id, version, store and timestamp as comma-separated key=value
     * pairs, leaving out the cabinet, user, checkup, answer, sign and lang fields.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }

    /**
     * Builds JSON text by hand; the user_sign key appears only when it is non-null, so a null sign
     * goes straight from user_answer to app_id.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"checkup_id\":\"$checkup_id\", \"user_answer\":$user_answer, ${if (user_sign != null) "\"user_sign\":\"$user_sign\", " else ""}\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":${timestamp}}"
    }
}
