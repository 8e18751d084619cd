/*
 * The user and respondent fields, each null when the JSON omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInspectionSettingsUsers(
    val user_fio: String? = null,
    val respondent_fio: String? = null
)
