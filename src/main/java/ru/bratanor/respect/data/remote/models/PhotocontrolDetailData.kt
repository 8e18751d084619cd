/*
 * Details of one photo control: car is required, while user, date, creator and the photo list may
 * be missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolDetailData(
    val car: String,
    val user: String? = null,
    val date: String? = null,
    val creator: String? = null,
    val photos: List<PhotoControlDetailPhotoItem>? = null
)
