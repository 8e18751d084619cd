/*
 * Envelope for the contacts call; message may be null and code defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkContactsResponse(
    val success: Boolean,
    val message: String?,
    val timestamp: Long,
    val code: Int = 200,
    val data: ParkContactsData? = null
)
