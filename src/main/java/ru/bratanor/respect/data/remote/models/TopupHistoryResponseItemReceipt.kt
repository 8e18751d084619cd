/*
 * Models a receipt read with kotlinx.serialization, where absent keys leave fields null.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key check_id maps to checkId.
 */
@Serializable
data class TopupHistoryResponseItemReceipt(
    @SerialName("check_id") val checkId: String? = null,
    val status: String? = null,
    val url: String? = null,
)
