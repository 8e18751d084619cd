/*
 * A shift's car name and photo; both are required when parsing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftDetailCar(
    val name: String,
    val photo: String
)
