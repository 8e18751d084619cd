package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * status_id: "0" new, "1" simple, "2" to "4" waiting, "5" paid. car_id is null for a penalty with
 * no car, and car_name is then empty.
 */
@JsonClass(generateAdapter = true)
data class PenaltiesListItem(
    val penalty_id: String,
    @Json(name = "date_time") val dateTime: String,
    val uin: String,
    val amount: String,
    val status: String? = null,
    val status_id: String? = null,
    val source: String? = null,
    val car_id: String? = null,
    val car_name: String = ""
)
