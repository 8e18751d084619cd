/*
 * Holds a password change payload for kotlinx.serialization, where each SerialName maps a Kotlin
 * property to a snake_case JSON key.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthChangeCheckPasswordBody(
    @SerialName("auth_token") val authToken: String,
    @SerialName("cabinet_id") val parkId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("app_id") val appId: String,
    @SerialName("phone") val phone: String,
    @SerialName("current_password") val currentPassword: String,
    @SerialName("new_password") val newPassword: String,
    @SerialName("new_password_confirmation") val repeatNewPassword: String
)
