/*
 * Wraps the partner program reply in a success flag, message and timestamp.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * code becomes 200 and data null when the JSON omits them.
 */
@JsonClass(generateAdapter = true)
data class PartnerProgramResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: PartnerProgramData? = null
)
