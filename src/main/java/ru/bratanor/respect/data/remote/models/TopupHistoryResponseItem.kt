/*
 * Holds one decoded entry of a top-up history response, mapping the JSON keys to properties and
 * nesting a receipt object.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accountName and errorText may be absent from the JSON, and they become null; any other
 * missing key makes decoding fail.
 */
@Serializable
data class TopupHistoryResponseItem(
    @SerialName("payout_id") val payoutId: String,
    @SerialName("payment_type") val paymentType: String,
    @SerialName("status") val status: String,
    @SerialName("amount") val amount: Double,
    @SerialName("account") val account: String,
    @SerialName("account_name") val accountName: String? = null,
    @SerialName("error_text") val errorText: String? = null,
    @SerialName("acquiring_dateTime") val dateTime: String,
    @SerialName("receipt") val receipt:TopupHistoryResponseItemReceipt
)
