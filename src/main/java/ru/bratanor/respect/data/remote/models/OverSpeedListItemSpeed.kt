/*
 * Lowest and highest speed of an overspeed record, both required strings.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverSpeedListItemSpeed(
    val min_speed: String,
    val max_speed: String
)
