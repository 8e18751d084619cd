/*
 * Reply to the odometer check: a status, a message and a timestamp, with the JSON code kept in
 * responseCode.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * responseCode is the JSON code; code reads the same value.
 */
@JsonClass(generateAdapter = true)
data class OpenShiftCheckOdometerResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    @Json(name = "code") val responseCode: Int = 200
) {
    /**
     * This property has no backing field, so Moshi skips it and it always equals responseCode,
     * which is 200 when the reply has no code.
     */
    val code: Int get() = responseCode
}
