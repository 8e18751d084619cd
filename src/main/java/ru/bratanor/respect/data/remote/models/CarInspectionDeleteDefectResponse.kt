/*
 * Reply to deleting a defect. The var fields parse to empty strings and zeros and hold real values
 * only after the callback sets them; errorCode falls back to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSuccess, serverTimestamp and errorCode are the JSON success, timestamp and code; code reads the
 * same value. view, area, comment, x and y are not in the JSON: the callback copies in the deleted
 * defect's.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionDeleteDefectResponse(
    @Json(name = "success") val isSuccess: Boolean,
    val message: String,
    @Json(name = "timestamp") val serverTimestamp: Long,
    @Json(name = "code") val errorCode: Int = 200,
    var area: String = "",
    var comment: String = "",
    var view: String = "",
    var x: Float = 0f,
    var y: Float = 0f
) {
    /**
     * Computed alias of errorCode, never serialized.
     */
    val code: Int get() = errorCode
}
