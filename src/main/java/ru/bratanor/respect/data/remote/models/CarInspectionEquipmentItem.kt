package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status is whether the item was there before the inspection; status_after is set by the
 * inspection and stays null until then.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionEquipmentItem(
    val id: String,
    val name: String,
    val status: Boolean = false,
    var status_after: Boolean? = null
)
