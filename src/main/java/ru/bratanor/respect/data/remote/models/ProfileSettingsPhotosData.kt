package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * photos is keyed by the photo type, e.g. "passport_main".
 */
@JsonClass(generateAdapter = true)
data class ProfileSettingsPhotosData(
    val photos: Map<String, ProfileSettingsPhoto>
)
