package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * aggregators_list maps an aggregator id to its name.
 */
@JsonClass(generateAdapter = true)
data class ChangeCarSettingsData(
    val aggregators_list: Map<String, String>? = null
)
