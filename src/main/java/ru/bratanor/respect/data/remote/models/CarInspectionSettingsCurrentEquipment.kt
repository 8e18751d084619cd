/*
 * One equipment group: its name and its items, which stay null when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInspectionSettingsCurrentEquipment(
    val group_name: String,
    val items: List<CarInspectionEquipmentItem>? = null
)
