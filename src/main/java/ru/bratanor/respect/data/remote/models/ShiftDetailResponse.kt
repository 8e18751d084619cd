package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Error copies are built with httpcode only; code takes the same value unless the JSON sends its own.
 */
@JsonClass(generateAdapter = true)
data class ShiftDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ShiftDetailData? = null,
    val httpcode: Int = 200,
    val code: Int = httpcode
)
