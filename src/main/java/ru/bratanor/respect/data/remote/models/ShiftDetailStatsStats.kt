package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * total_odometer_distance is in meters.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStatsStats(
    val total_time_text: String? = null,
    val trips_total_time_text: String? = null,
    val trips_total_time_percent: String? = null,
    val out_of_trips_total_time_text: String? = null,
    val out_of_trips_total_time_percent: String? = null,
    val total_odometer_distance: String? = null,
    val tariff_per_hour: String,
    val user_income_per_hour: String,
    val park_income_per_hour: String,
    val tariff_per_km: String? = null,
    val user_income_per_km: String? = null,
    val park_income_per_km: String? = null
)
