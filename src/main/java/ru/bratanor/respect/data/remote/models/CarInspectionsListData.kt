package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * can_create is true when the driver may start a new inspection.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionsListData(
    val can_create: Boolean? = null,
    val checkups_list: List<CarInspectionsListItem>? = null
)
