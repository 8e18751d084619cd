/*
 * Reply to the overspeed list request; data is null when the reply leaves it out, and code
 * defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverSpeedListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: OverSpeedListData? = null,
    val code: Int = 200
)
