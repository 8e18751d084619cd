/*
 * Serializable lead request body carrying bank, personal details and request identifiers.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding throws on any missing key; three fields use snake_case JSON
 * names.
 */
@Serializable
data class IpLeadBody(
    val timestamp: Long,
    val nonce: String,
    @SerialName("server_id") val serverId: String,
    @SerialName("user_id") val userId: String,
    val bank: String,
    val fio: String,
    val inn: String,
    val phone: String,
    @SerialName("idempotency_key") val idempotencyKey: String,
)
