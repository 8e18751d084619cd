/*
 * Login reply; data defaults to null, so replies lacking it still deserialize.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginResponse(
    val success: Boolean,
    val message: String,
    val data: AuthLoginResponseData? = null)
