/*
 * Saved defects grouped by car view: front, back, left, right and top. A view whose key is missing
 * stays null rather than empty.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInspectionSettingsCurrentDefects(
    val front: List<CarInspectionDefectItem>? = null,
    val back: List<CarInspectionDefectItem>? = null,
    val left: List<CarInspectionDefectItem>? = null,
    val right: List<CarInspectionDefectItem>? = null,
    val top: List<CarInspectionDefectItem>? = null
)
