/*
 * Reply envelope for top-up info; the status sits in httpcode, which is 200 when omitted.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ReplenishBalanceInfoData? = null,
    val httpcode: Int = 200
)
