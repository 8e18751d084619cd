package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/** The answer to saving the payout method and period. */
@JsonClass(generateAdapter = true)
data class SavePayoutSettingsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200
)
