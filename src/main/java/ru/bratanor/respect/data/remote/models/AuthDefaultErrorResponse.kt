/*
 * Serializable shape of an auth error reply: a success flag plus a message.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthDefaultErrorResponse (
    val success: Boolean,
    val message: String,
)
