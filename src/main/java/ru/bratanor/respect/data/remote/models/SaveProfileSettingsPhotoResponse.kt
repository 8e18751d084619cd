package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * data is the saved photo's URL.
 */
@JsonClass(generateAdapter = true)
data class SaveProfileSettingsPhotoResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: String? = null,
    val errorCode: Int = 200
)
