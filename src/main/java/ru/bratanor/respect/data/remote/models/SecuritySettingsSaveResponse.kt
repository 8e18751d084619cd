/*
 * Reply to saving security settings, which can also carry the toggle state the request asked for.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * isChecked is not sent by the server: the callback stamps the requested state on the result.
 * code reads errorCode, which the error paths set.
 */
@JsonClass(generateAdapter = true)
data class SecuritySettingsSaveResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    var isChecked: Boolean? = null,
    val errorCode: Int = 200
) {
    /**
     * No backing field; it always returns errorCode.
     */
    val code: Int
        get() = errorCode

    /**
     * Changes the object in place. Because isChecked is a constructor property, the change also
     * affects equals, hashCode and copy.
     */
    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
