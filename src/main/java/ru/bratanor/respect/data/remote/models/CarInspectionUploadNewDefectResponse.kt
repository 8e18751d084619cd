/*
 * Models the reply to a defect upload: only success, message and timestamp are required, while
 * code defaults to 200 and the mutable data, point, area, comment and view fields can be set after
 * parsing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInspectionUploadNewDefectResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,

    val code: Int = 200,
    var data: CarInspectionUploadNewDefectData? = null,
    var x: Float = 0f,
    var y: Float = 0f,
    var area: String = "",
    var comment: String = "",
    var view: String = "",
)
