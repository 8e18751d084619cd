package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Amounts in rubles, as strings; park_commission is signed.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailStatsParams(
    val tariff: String,
    val payed: String,
    val payed_percent_from_tariff: String? = null,
    val non_cash: String,
    val non_cash_percent_from_tariff: String? = null,
    val cash: String,
    val cash_percent_from_tariff: String? = null,
    val bonus: String,
    val subsidy: String,
    val tips: String,
    val user_dirty_amount: String,
    val user_dirty_commission_amount: String,
    val minus_types_amounts: Map<String, String>? = null,
    val user_income: String,
    val park_commission: String,
    val park_commission_percent: String,
    val park_income: String,
    val see_park_income: Boolean? = null,
    val additional_sum: String? = null
)
