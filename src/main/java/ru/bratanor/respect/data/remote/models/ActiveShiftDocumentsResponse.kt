/*
 * Decoded reply with a message, a success flag and data that defaults to null.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ActiveShiftDocumentsResponse(
    val message: String,
    val success: Boolean,
    val data: ActiveShiftDocumentsResponseData? = null
)
