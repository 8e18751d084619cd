/*
 * Reply with a penalty's detail; data is null when absent, and code is 200 by default.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltyDetailResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PenaltyDetailData? = null,
    val code: Int = 200
)
