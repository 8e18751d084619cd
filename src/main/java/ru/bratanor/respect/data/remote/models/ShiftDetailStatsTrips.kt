package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * trips_distance is in meters.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStatsTrips(
    val trips_total: String? = null,
    val trips_success: String? = null,
    val trips_errors: String? = null,
    val trips_distance: String? = null
)
