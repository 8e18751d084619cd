/*
 * kotlinx.serialization encodes this phone-code request body, writing appId as app_id and
 * groupService as service, which may be null.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthSendPhoneCodeBody(
    @SerialName("app_id")
    val appId: String,
    @SerialName("service")
    val groupService: String?,
    val phone: String,
)
