/*
 * Serializable reply to password creation, with a success flag and a message, both required
 * because neither has a default.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthCreatePasswordResponse(
    val success: Boolean,
    val message: String
)
