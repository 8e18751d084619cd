/*
 * Reply to adding a user; code takes errorCode's value when the JSON has no code key.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AddUserCallback builds error copies by these names; the screen reads success and code.
 */
@JsonClass(generateAdapter = true)
data class AddUserResponse(
    @Json(name = "success") val isSuccess: Boolean,
    val message: String,
    @Json(name = "timestamp") val serverTimestamp: Long,
    val errorCode: Int = 200,
    val code: Int = errorCode
) {
    /**
     * Computed, with no backing field, so Moshi skips it.
     */
    val success: Boolean get() = isSuccess
}
