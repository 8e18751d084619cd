/*
 * Moshi-decoded payout reply in which success and message are mutable, and code defaults to 200
 * when missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPayoutResponse (
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    val code: Int = 200
)
