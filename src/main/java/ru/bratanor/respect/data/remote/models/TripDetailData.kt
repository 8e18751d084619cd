/*
 * Holds one trip's details as parsed from JSON by Moshi. With no renaming annotations, each
 * property name matches its JSON key exactly, including the snake_case names. Almost every value,
 * including money, distance and times, stays a String, and only status is an Int.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, a missing non-null property that has no default makes parsing fail.
 * Nullable properties that default to null, such as transactions, may be absent.
 */
@JsonClass(generateAdapter = true)
data class TripDetailData(
    val map_url: String,
    val car: String,
    val aggregator: String,
    val booked: String? = null,
    val created: String? = null,
    val accepted: String? = null,
    val arrived: String? = null,
    val started: String? = null,
    val ended: String? = null,
    val distance: String,
    val address_from: String? = null,
    val address_to: String? = null,
    val tariff: String,
    val paid: String,
    val aggregator_commission: String,
    val partner_commission: String,
    val total_commission: String,
    val toll: String,
    val bonus: String,
    val tips: String,
    val income: String,
    val cash: String,
    val balance: String,
    val status: Int,
    val category: String? = null,
    val income_per_hour: String,
    val income_per_km: String,
    val average_speed: String,
    val fraud_check_dateTime: String? = null,
    val fraud_score: String? = null,
    val time_total: String,
    val time_total_sec: String,
    val time_accepted_to_arrived: String,
    val time_accepted_to_arrived_percent: String,
    val time_arrived_to_started: String,
    val time_arrived_to_started_percent: String,
    val time_started_to_ended: String,
    val time_started_to_ended_percent: String,
    val transactions: List<TransactionsListItem>? = null
)
