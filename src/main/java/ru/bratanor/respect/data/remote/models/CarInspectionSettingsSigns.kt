package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Signature image URLs.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionSettingsSigns(
    val user_sign: String? = null,
    val user_responsible_sign: String? = null
)
