package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * data is the opened shift's id.
 */
@JsonClass(generateAdapter = true)
data class OpenShiftResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: String? = null
)
