package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Uploaded photo URLs by view; null where none was taken.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionSettingsGeneralPhotos(
    val front: String? = null,
    val back: String? = null,
    val left: String? = null,
    val right: String? = null,
    val front_driver: String? = null,
    val front_passenger: String? = null,
    val dashboard: String? = null,
    val back_passenger: String? = null,
    val additional: String? = null,
    val trunk: String? = null,
    val engine: String? = null
)
