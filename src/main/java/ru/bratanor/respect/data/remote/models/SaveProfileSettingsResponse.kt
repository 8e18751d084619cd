/*
 * Reply to saving profile settings. It can name a rejected form field or ask for a logout.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * error_form_id names the rejected field (e.g. "#passport"); logout asks the app to end the
 * session. code reads errorCode, which the error paths set.
 */
@JsonClass(generateAdapter = true)
data class SaveProfileSettingsResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val error_form_id: String? = null,
    val logout: Boolean? = null,
    val errorCode: Int = 200
) {
    /**
     * A getter with no backing field, so it always reads errorCode and is not parsed from the JSON
     * itself.
     */
    val code: Int
        get() = errorCode
}
