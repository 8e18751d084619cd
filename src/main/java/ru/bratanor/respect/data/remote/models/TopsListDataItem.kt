package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status 1 is a running top, anything else a finished one. Dates start with "yyyy-MM-dd".
 */
@JsonClass(generateAdapter = true)
data class TopsListDataItem(
    val id: String,
    val top_id: String,
    val type: String,
    val start_date: String? = null,
    val end_date: String? = null,
    val status: Int = 0
)
