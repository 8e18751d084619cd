/*
 * Check-call body for kotlinx.serialization; appId is sent under the JSON key app_id.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthSendCheckCallBody (
    @SerialName("app_id") val appId: String,
    val phone: String,
)
