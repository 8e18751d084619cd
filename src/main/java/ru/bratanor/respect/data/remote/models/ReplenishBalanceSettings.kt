/*
 * Moshi-decoded flags: available is required, while available_sbp and available_card default to
 * false when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceSettings (
    val available: Boolean,
    val available_sbp: Boolean? = false,
    val available_card: Boolean? = false
)
