/*
 * Moshi-mapped send-call reply; when fields are absent, service defaults to null and code to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSendCallResponse (
    var success: Boolean,
    var message: String,
    var service: String? = null,
    val timestamp: Long,
    var code: Int = 200
)
