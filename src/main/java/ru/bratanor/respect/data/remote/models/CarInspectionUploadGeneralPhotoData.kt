/*
 * URL of an uploaded photo; parsing fails if file_url is missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInspectionUploadGeneralPhotoData(
    val file_url: String
)
