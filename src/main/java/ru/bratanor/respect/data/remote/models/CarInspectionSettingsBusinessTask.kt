package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * type is "checkbox", "input", "single" or "multiple"; the last two choose from items.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionSettingsBusinessTask(
    val type: String,
    val title: String,
    val items: List<String>? = null
)
