/*
 * Serializable result of a code check: a success flag and a message.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthCheckCodeResponse(
    val success: Boolean,
    val message: String,
)
