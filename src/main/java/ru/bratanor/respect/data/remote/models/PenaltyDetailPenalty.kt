package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list item's fields plus the detail: amount_discount is what the discount takes off the amount
 * until discount_till; photo_url holds image URLs.
 */
@JsonClass(generateAdapter = true)
data class PenaltyDetailPenalty(
    val penalty_id: String,
    @Json(name = "date_time") val dateTime: String? = null,
    val uin: String,
    val amount: String,
    val amount_discount: String? = null,
    val discount_till: String? = null,
    val status: String? = null,
    val status_id: String? = null,
    val source: String? = null,
    val car_id: String? = null,
    val car_name: String = "",
    val description: String? = null,
    val photo_url: List<String>? = null
)
