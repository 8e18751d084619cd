/*
 * Moshi's generated adapter reads a send-code reply, and code falls back to 200 when the JSON
 * omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSendCodeResponse(
    var success: Boolean,
    var message: String,
    val timestamp: Long,
    var code: Int = 200
)
