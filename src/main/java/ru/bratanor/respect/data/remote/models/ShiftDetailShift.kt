package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * calculate_shift is 1 when the shift's figures are calculated; distance is in meters.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailShift(
    val calculate_shift: Int = 0,
    val start: String? = null,
    val end: String? = null,
    val duration: String? = null,
    val distance: String? = null
)
