package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * transactions and compensation_transactions map a transaction name to its signed amount.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStats(
    val trips: ShiftDetailStatsTrips? = null,
    val params: ShiftDetailStatsParams? = null,
    val stats: ShiftDetailStatsStats? = null,
    val transactions: Map<String, String>? = null,
    val compensation_transactions: Map<String, String>? = null,
    val shift_park_commission_from_tariff: String? = null,
    val trips_park_commission_total: String? = null
)
