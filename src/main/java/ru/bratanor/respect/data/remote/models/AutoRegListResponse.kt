/*
 * Envelope of the list response; data may be null, and code defaults to 200 when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRegListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: AutoRegListData? = null,
    val code: Int = 200
)
