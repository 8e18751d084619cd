package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * data is the park's flag for the success dialog; the response carries no message.
 */
@JsonClass(generateAdapter = true)
data class ParkSuccessDialogEnabledResponse(
    val success: Boolean,
    val timestamp: Long,
    val data: Boolean? = null,
    val code: Int = 200
)
