package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * documents maps each document's title to its URL.
 */
@JsonClass(generateAdapter = true)
data class ParkUserDetailSignDocumentsData(
    val documents: Map<String, String>? = null
)
