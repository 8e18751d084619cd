package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * url is the uploaded photo; comment is the driver's note, if any.
 */
@JsonClass(generateAdapter = true)
data class PhotoControlDetailPhotoItem(
    val type: String? = null,
    val url: String,
    val comment: String? = null
)
