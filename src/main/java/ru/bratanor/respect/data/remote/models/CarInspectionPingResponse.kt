package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSuccess, serverTimestamp and errorCode are the JSON success, timestamp and code.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionPingResponse(
    @Json(name = "success") val isSuccess: Boolean,
    val message: String,
    @Json(name = "timestamp") val serverTimestamp: Long,
    @Json(name = "code") val errorCode: Int = 200,
    val data: CarInspectionPingData? = null
)
