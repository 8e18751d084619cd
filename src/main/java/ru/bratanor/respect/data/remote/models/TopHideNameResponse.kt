package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * hideName is the setting the server now keeps: whether the user's name is hidden in the tops.
 */
@JsonClass(generateAdapter = true)
data class TopHideNameResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    @Json(name = "data") val hideName: Boolean = false
)
