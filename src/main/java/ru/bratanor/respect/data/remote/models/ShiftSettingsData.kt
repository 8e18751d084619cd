package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Settings for opening a shift: the free cars, the photos to take and whether the odometer is
 * required (is_odometer_necessary 1) or optional (0).
 */
@JsonClass(generateAdapter = true)
data class ShiftSettingsData(
    val shift_id: String? = null,
    val cars: List<ShiftSettingsCar> = emptyList(),
    val default_car_id: String? = null,
    val photos_new: List<PhotoControlPhotoItem>? = null,
    val is_odometer_necessary: Int = 0,
    val photo_control_comments_enabled: Boolean? = null
)
