/*
 * One listed application with its status and aggregator; success_dateTime may be absent and then
 * stays null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRegListItem(
    val application_id: String,
    val status_id: String,
    val status_text: String,
    val aggregator: String,
    val created_at: String,
    val success_dateTime: String? = null
)
