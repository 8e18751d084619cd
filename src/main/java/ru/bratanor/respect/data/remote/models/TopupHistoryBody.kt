/*
 * Defines a kotlinx-serializable request payload holding an auth token, cabinet and user ids, a
 * date range and limit/offset paging, plus client metadata fields with default values.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.bratanor.respect.utils.getAppLanguage

/**
 * parkId is encoded under the key cabinet_id, and lang calls getAppLanguage() each time an
 * instance is built without an explicit value.
 */
@Serializable
data class TopupHistoryBody(
    @SerialName("auth_token") val authToken: String,
    @SerialName("cabinet_id") val parkId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("date_start") val dateStart: String,
    @SerialName("date_end") val dateEnd: String,
    val limit: Int = 200,
    val offset: Int,
    @SerialName("app_id") val appId: String = "YOUR_APP_ID",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = getAppLanguage(),
    val timestamp: Long
)
