/*
 * Maps a JSON object's lead_id, status and duplicate keys; absent keys decode as null, null and
 * false.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IpLeadResponseData(
    @SerialName("lead_id") val leadId: String? = null,
    val status: String? = null,
    val duplicate: Boolean = false,
)
