package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status: "0" the other side declined, "1" it signed; null or anything else while it has not answered.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionPingData(
    val status: String? = null
)
