package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status is "Fueling", "Canceled" or "Completed"; litres and sums are decimal numbers as text.
 */
@JsonClass(generateAdapter = true)
data class CheckBenzuberOrderStatusData(
    val order_id: String? = null,
    val status: String? = null,
    val litre: String? = null,
    val litre_completed: String? = null,
    val sum_completed: String? = null,
    val price_fuel: String? = null,
    val fuel_name: String? = null,
    val station_address: String? = null,
    val column_number: String? = null
)
