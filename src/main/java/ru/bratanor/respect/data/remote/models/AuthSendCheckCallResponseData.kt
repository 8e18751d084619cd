/*
 * Payload carried in AuthSendCheckCallResponse.data. The snake_case JSON keys map onto camelCase
 * properties, and service keeps its name. None of the fields has a default, so all four keys must
 * be present for decoding to succeed.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthSendCheckCallResponseData(
    val service: String,
    @SerialName("check_id")
    val checkId: String,
    @SerialName("call_phone")
    val callPhone: String,

    @SerialName("call_phone_pretty")
    val callPhonePretty: String
)
