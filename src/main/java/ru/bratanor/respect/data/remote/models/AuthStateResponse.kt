/*
 * Status reply with success and message; data defaults to null, so JSON without a data key still
 * decodes.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthStateResponse(val success: Boolean, val message: String, val data: AuthStateResponseData? = null)
