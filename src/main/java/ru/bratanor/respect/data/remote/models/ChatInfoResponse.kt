/*
 * Reply with a chat's details in data, which stays null when absent; code defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatInfoResponse(
    val success: Boolean,
    val message: String,
    val data: ChatInfoData? = null,
    val timestamp: Long,
    val code: Int = 200
)
