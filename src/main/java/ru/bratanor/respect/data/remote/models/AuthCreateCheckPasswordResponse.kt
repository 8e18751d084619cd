/*
 * Serializable result of the password-check call, holding a success flag and a server message.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthCreateCheckPasswordResponse(
    val success: Boolean,
    val message: String
)
