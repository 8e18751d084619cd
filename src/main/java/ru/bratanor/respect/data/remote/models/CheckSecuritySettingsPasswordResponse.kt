/*
 * Reply to a security password check, read by Moshi.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * code reads responseCode, which the error paths set.
 */
@JsonClass(generateAdapter = true)
data class CheckSecuritySettingsPasswordResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val responseCode: Int = 200
) {
    /**
     * Has no backing field, so it always equals responseCode.
     */
    val code: Int
        get() = responseCode
}
