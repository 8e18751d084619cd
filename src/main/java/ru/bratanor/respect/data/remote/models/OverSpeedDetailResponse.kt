/*
 * Moshi response envelope for one over-speed record; data stays null when absent, and code
 * defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverSpeedDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: OverSpeedDetailData? = null,
    val code: Int = 200
)
