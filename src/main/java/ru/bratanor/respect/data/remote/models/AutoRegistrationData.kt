package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * regions and countries map ids to names, car_brands_models maps a brand to its models, and
 * auto_registration_form_media maps a stage number ("1".."6") to its media.
 */
@JsonClass(generateAdapter = true)
data class AutoRegistrationData(
    val user: AutoRegistrationDataUser? = null,
    val application_data: AutoRegistrationDataApplication? = null,
    val regions: Map<String, String> = emptyMap(),
    val countries: Map<String, String> = emptyMap(),
    val car_brands_models: Map<String, List<String>>? = null,
    val colors: List<String>? = null,
    val can_add_without_car: Boolean? = null,
    val final_message: String? = null,
    val auto_registration_form_media: Map<String, AutoRegMedia>? = null
)
