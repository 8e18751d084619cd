/*
 * Reply with the payout list; data is null when absent, and code is 200 by default.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PayoutsListData? = null,
    val code: Int = 200
)
