/*
 * Kotlinx-serializable reply with a success flag, a message, and a data payload that becomes null
 * when it is absent.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthSendCheckCallResponse(
    val success: Boolean,
    val message: String,
    val data: AuthSendCheckCallResponseData? = null
)
