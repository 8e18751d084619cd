/*
 * kotlinx-serialized request body. parkId is sent as cabinet_id. Default expressions run for each
 * new instance, so lang reflects getAppLanguage() at construction time, and timestamp must always
 * be supplied.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.bratanor.respect.utils.getAppLanguage

@Serializable
data class ActiveShiftDocumentsBody(
    @SerialName("auth_token") val authToken: String,
    @SerialName("cabinet_id") val parkId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("app_id") val appId: String = "APP_ID_PLACEHOLDER",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
)
