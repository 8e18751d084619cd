package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * A saved bank card; number is masked.
 */
@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoCard(
    val id: String,
    val number: String
)
