/*
 * Serializable result carrying a success flag and a message string.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthChangeCheckPasswordResponse(
    val success: Boolean,
    val message: String
)
