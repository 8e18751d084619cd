/*
 * Login request body; app and device identifiers serialize under snake_case keys, other fields
 * keep their names.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginBody (
    @SerialName("app_id")
    val appId: String,
    val phone: String,
    val password: String,
    @SerialName("device_id")
    val deviceId: String
)
