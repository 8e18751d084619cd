/*
 * Serializable request body for password creation, where appId and passwordRepeat travel under the
 * snake_case keys app_id and password_confirmation.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthCreatePasswordBody(
    @SerialName("app_id") val appId: String,
    val phone: String,
    val password: String,
    val code: String?,
    @SerialName("password_confirmation") val passwordRepeat: String,
)
