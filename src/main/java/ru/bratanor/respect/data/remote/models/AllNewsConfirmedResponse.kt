/*
 * Reply to confirming all news; errorCode defaults to 200 when the JSON omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * code reads errorCode, which the error paths set.
 */
@JsonClass(generateAdapter = true)
data class AllNewsConfirmedResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val errorCode: Int = 200
) {
    /**
     * Computed alias with no backing field, so it is never serialized.
     */
    val code: Int
        get() = errorCode
}
