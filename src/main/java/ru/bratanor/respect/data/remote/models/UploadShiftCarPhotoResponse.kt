package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * aspect is not in the JSON: a failed upload is given the aspect it was sent for.
 */
@JsonClass(generateAdapter = true)
data class UploadShiftCarPhotoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: UploadShiftCarPhotoData? = null,
    val code: Int = 200,
    val aspect: String? = null
)

/** photo_type is the aspect the server stored the photo under. */
@JsonClass(generateAdapter = true)
data class UploadShiftCarPhotoData(
    val photo_type: String,
    val file_url: String
)
