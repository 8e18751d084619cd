/*
 * Serializable application record of bank, status and send time; every field defaults to empty, so
 * JSON lacking a key still decodes.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IpApplication(
    val bank: String = "",
    val status: String = "",
    @SerialName("sent_at") val sentAt: String = ""
)
