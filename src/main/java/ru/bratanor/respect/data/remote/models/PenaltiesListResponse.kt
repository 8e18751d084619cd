/*
 * Reply with the penalties list; data is null when absent, and code defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltiesListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PenaltiesListData? = null,
    val code: Int = 200
)
