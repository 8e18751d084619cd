package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is the closed shift's id; responseCode is the JSON code.
 */
@JsonClass(generateAdapter = true)
data class CloseShiftResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: String? = null,
    @Json(name = "code") val responseCode: Int = 200
)
