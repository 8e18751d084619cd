package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * view is not in the JSON: the callback sets the tag of the view the photo was taken for.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionUploadGeneralPhotoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: CarInspectionUploadGeneralPhotoData? = null,
    var view: String = ""
)
