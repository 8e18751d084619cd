/*
 * Moshi-parsed registration reply; auth_token may be null, success is mutable, and code defaults
 * to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    var success: Boolean,
    val message: String,
    val timestamp: Long,
    val auth_token: String?,
    val code: Int = 200,
    val service: String? = null
)
