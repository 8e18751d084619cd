/*
 * Maps the login reply's auth_token JSON field; when it is absent, authToken stays null.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginResponseData(
    @SerialName("auth_token")
    val authToken: String? = null,
)
