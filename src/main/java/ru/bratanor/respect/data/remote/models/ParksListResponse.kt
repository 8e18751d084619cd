/*
 * Reply with the user's cabinets and phone; both are null when the reply omits them, so callers
 * must handle either being missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParksListResponse(
    val success: Boolean,
    val message: String,
    val cabinets: List<ParksListItem>? = null,
    val phone: String? = null,
    val timestamp: Long,
    val code: Int = 200
)
