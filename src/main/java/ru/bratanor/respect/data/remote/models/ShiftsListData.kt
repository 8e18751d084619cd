package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * current is null when no shift is open; shift_available and is_odometer_necessary are 0 or 1.
 */
@JsonClass(generateAdapter = true)
data class ShiftsListData(
    val current: ShiftCompact? = null,
    val past: List<ShiftCompact>? = null,
    val future: List<ShiftCompact>? = null,
    val shift_available: Int = 0,
    val is_odometer_necessary: Int = 0
)
