package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * car is "Name (NUMBER)"; status 1 is a completed trip, anything else cancelled. Amounts are
 * numeric strings: cash above 0 means a cash payment.
 */
@JsonClass(generateAdapter = true)
data class TripsListItem(
    val trip_id: String,
    val aggregator: String? = null,
    val car: String,
    val booked: String? = null,
    val status: Int,
    val address_from: String? = null,
    val address_to: String? = null,
    val duration: String? = null,
    val distance: String,
    val tariff: String,
    val total_commission: String,
    val income: String,
    val cash: String,
    val income_per_hour: String,
    val income_per_km: String
)
