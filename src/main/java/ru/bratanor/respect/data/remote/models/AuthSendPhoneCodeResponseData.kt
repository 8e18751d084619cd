/*
 * Carries a send-phone-code response's data; kotlinx.serialization maps the JSON key code_length
 * onto codeLength.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthSendPhoneCodeResponseData(val service: String,
                                         @SerialName("code_length") val codeLength: Int)
