package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * checkup_id is the new inspection's id.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionCreateData(
    val checkup_id: String? = null
)
