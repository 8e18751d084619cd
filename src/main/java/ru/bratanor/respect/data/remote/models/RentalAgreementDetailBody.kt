/*
 * Request body for the rental agreement detail call, serialised by a Moshi-generated adapter, with
 * defaults for app, version, store and language.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.appLanguage

/**
 * lang takes appLanguage's value when each instance is built; callers must supply auth_token, the
 * three ids and timestamp.
 */
@JsonClass(generateAdapter = true)
data class RentalAgreementDetailBody(
    val auth_token: String,
    val cabinet_id: String,
    val user_id: String,
    val contract_id: String,
    val app_id: String = "example_app",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val timestamp: Long,
) : StringBody {
    /**
     * Comma-separated key=value text that leaves out contract_id and lang.
     */
    override fun toStringBody(): String =
        "auth_token=${auth_token}, cabinet_id=${cabinet_id}, user_id=${user_id}, " +
                "app_id=${app_id}, version=${version}, store=${store}, timestamp=${timestamp}"

    /**
     * Hand-built JSON with every field; only timestamp is written unquoted, as a number.
     */
    override fun toString(): String =
        "{\"auth_token\":\"${auth_token}\", \"cabinet_id\":\"${cabinet_id}\", \"user_id\":\"${user_id}\", " +
                "\"contract_id\":\"${contract_id}\", \"app_id\":\"${app_id}\", \"version\":\"${version}\", " +
                "\"store\":\"${store}\", \"lang\":\"${lang}\", \"timestamp\":${timestamp}}"
}
