/*
 * Settings for the photo control screen: the photo slots to fill and whether comments are allowed.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolSettingsData(
    val photos_new: List<PhotoControlPhotoItem>? = null,
    val photo_control_comments_enabled: Boolean? = null
)
