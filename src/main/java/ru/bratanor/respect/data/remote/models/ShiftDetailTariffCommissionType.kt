package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * type is "percent", "park_fix" or "user_fix"; value is "income" or "trips", what the ranges count.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailTariffCommissionType(
    val type: String,
    val value: String
)
