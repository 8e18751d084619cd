package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * file_name is the view's tag: "front", "left", "right", "back", "top", "front_driver",
 * "front_passenger", "dashboard", "back_passenger", "additional", "trunk" or "engine".
 */
@JsonClass(generateAdapter = true)
data class CarInspectionSettingsPhotoType(
    val file_name: String
)
