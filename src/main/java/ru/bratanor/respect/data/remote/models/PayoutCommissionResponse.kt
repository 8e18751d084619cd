package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * error is text to show when the amount can't be paid out.
 */
@JsonClass(generateAdapter = true)
data class PayoutCommissionResponse(
    val success: Boolean,
    val message: String,
    val data: PayoutCommissionData? = null,
    val timestamp: Long,
    val error: String? = null,
    val code: Int = 200
)
