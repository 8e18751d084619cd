/*
 * Moshi model of an integer status with optional domain and name.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkStatus(
    val status: Int,
    val domain: String? = null,
    val name: String? = null
)
