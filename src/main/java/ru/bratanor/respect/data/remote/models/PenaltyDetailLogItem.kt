package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description is HTML.
 */
@JsonClass(generateAdapter = true)
data class PenaltyDetailLogItem(
    @Json(name = "date_time") val dateTime: String,
    val description: String
)
