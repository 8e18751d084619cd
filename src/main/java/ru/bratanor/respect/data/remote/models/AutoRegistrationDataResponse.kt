/*
 * Envelope of the auto-registration reply; data is null when absent, and code defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRegistrationDataResponse(
    val success: Boolean,
    val message: String,
    val data: AutoRegistrationData? = null,
    val timestamp: Long,
    val code: Int = 200
)
