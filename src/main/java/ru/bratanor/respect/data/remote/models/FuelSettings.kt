package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * The fuel card section of the park user detail; the station list opens only with both apikey and
 * service.
 */
@JsonClass(generateAdapter = true)
data class FuelSettings(
    val available: Boolean = false,
    val balance: String? = null,
    val apikey: String? = null,
    val service: String? = null
)
