/*
 * Moshi response envelope with status fields, an optional list of strings, and code defaulting to
 * 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkChatTitlesResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: List<String>? = null
)
