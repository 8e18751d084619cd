package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Error copies are built with responseCode only; code takes the same value unless the JSON sends
 * its own.
 */
@JsonClass(generateAdapter = true)
data class ChatCompleteResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val responseCode: Int = 200,
    val code: Int = responseCode
)
