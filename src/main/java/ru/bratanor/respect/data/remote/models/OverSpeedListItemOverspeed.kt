/*
 * Wraps the highest overspeed of a record, as a string, in its own JSON object.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverSpeedListItemOverspeed(
    val max_overspeed: String
)
