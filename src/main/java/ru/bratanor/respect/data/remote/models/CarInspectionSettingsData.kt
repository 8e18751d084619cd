package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * One inspection: its type name, the photos it asks for (photo_types), the photos and defects
 * already on it, the equipment groups keyed by group id and the park's own tasks (business_tasks).
 * The inspection is signed by the driver (user_id) and the responsible person (respondent_id).
 */
@JsonClass(generateAdapter = true)
data class CarInspectionSettingsData(
    val type: String = "",
    val description: String? = null,
    val odometer_value: String? = null,
    val user_id: String? = null,
    val respondent_id: String? = null,
    val can_approve: Boolean? = null,
    val signs: CarInspectionSettingsSigns? = null,
    val users: CarInspectionSettingsUsers? = null,
    val photo_types: List<CarInspectionSettingsPhotoType>? = null,
    val general_photos: CarInspectionSettingsGeneralPhotos? = null,
    val current_defects: CarInspectionSettingsCurrentDefects? = null,
    val current_equipment: Map<String, CarInspectionSettingsCurrentEquipment>? = null,
    val business_tasks: List<CarInspectionSettingsBusinessTask>? = null
)
