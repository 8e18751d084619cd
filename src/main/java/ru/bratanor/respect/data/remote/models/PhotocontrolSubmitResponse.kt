/*
 * Reply to submitting a photo control; on success, data carries the id the server gave it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotocontrolSubmitResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: PhotocontrolSubmitData? = null,
    val code: Int = 200
)

/**
 * photo_control_id has no default, so Moshi's generated adapter fails on a data object without it.
 */
@JsonClass(generateAdapter = true)
data class PhotocontrolSubmitData(
    val photo_control_id: String
)
