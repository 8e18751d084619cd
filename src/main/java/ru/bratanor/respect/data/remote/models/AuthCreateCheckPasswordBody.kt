/*
 * Serializable body carrying a password and its repeat; passwordRepeat is written as
 * password_confirmation and appId as app_id.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthCreateCheckPasswordBody(
    @SerialName("app_id")
    val appId: String,
    val password: String,
    @SerialName("password_confirmation")
    val passwordRepeat: String
)
