/*
 * Serializable body pairing a phone number with a code; appId goes out as app_id.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthCheckCodeBody(
    @SerialName("app_id")
    val appId: String,
    val phone: String,
    val code: String
)
