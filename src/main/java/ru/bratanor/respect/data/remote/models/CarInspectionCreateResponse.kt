/*
 * Reply to creating an inspection; data carries the new checkup_id, and errorCode falls back to
 * 200 when the JSON has no code key.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Built with isSuccess, serverTimestamp and errorCode (the JSON success, timestamp and code);
 * success reads the same value.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionCreateResponse(
    @Json(name = "success") val isSuccess: Boolean,
    val message: String,
    @Json(name = "timestamp") val serverTimestamp: Long,
    @Json(name = "code") val errorCode: Int = 200,
    val data: CarInspectionCreateData? = null
) {
    /**
     * Computed alias with no backing field, so Moshi skips it.
     */
    val success: Boolean get() = isSuccess
}
