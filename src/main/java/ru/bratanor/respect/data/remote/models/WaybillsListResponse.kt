/*
 * Top-level waybills list reply; when the JSON omits them, code defaults to 200 and data to null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaybillsListResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: WaybillsListData? = null,
    val code: Int = 200
)
