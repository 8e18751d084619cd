/*
 * Carries phone, device and app fields plus a timestamp, with Moshi generating its JSON adapter
 * and two methods giving text forms.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.respect.utils.appLanguage

@JsonClass(generateAdapter = true)
data class AuthSendCallBody(
    val phone: String,
    val device_id: String,
    val app_id: String = "YOUR_APP_ID",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    val timestamp: Long
): StringBody {
    /**
     * Flat key=value text that leaves out lang, unlike toString.
     */
    override fun toStringBody(): String {
        return "phone=$phone, device_id=$device_id, app_id=$app_id, version=$version, store=$store, " +
                "timestamp=$timestamp"
    }

    override fun toString(): String {
        // Builds JSON text by hand: every field is quoted except timestamp, which is written as a
        // number.
        var res = "{\"phone\":\"$phone\", \"device_id\":\"$device_id\", \"app_id\":\"$app_id\""
        res += ", \"version\":\"$version\", \"store\":\"$store\", \"lang\":\"$lang\", \"timestamp\":$timestamp}"
        return res
    }

}
