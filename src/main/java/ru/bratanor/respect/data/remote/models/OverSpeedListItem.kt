package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Speeds in km/h and distance in meters, as strings.
 */
@JsonClass(generateAdapter = true)
data class OverSpeedListItem(
    val overspeed_id: String,
    val user: String? = null,
    val type: String? = null,
    val car: String? = null,
    val date_start: String,
    val duration: String? = null,
    val limit: OverSpeedListItemLimit,
    val speed: OverSpeedListItemSpeed,
    val overspeed: OverSpeedListItemOverspeed,
    val distance: String,
    val penalty: String? = null
)
