package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The list item's figures plus track, the route as [latitude, longitude] pairs. penalty is text;
 * one containing "Нет" means there is no penalty.
 */
@JsonClass(generateAdapter = true)
data class OverSpeedDetailData(
    val id: String? = null,
    val type: String? = null,
    val car: String? = null,
    val date_start: String,
    val duration: String? = null,
    val limit: OverSpeedListItemLimit,
    val speed: OverSpeedListItemSpeed,
    val overspeed: OverSpeedListItemOverspeed,
    val distance: String,
    val penalty: String = "",
    val track: List<List<Double>>? = null
)
