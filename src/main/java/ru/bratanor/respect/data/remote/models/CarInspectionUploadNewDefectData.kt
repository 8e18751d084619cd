/*
 * Wraps the defect id nested in the upload reply; a missing id stays null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInspectionUploadNewDefectData(
    val defect_id: String? = null
)
