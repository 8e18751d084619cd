package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * data is the new message's id. Error copies are built with errorCode only; code takes the same
 * value unless the JSON sends its own.
 */
@JsonClass(generateAdapter = true)
data class ChatSendMessageResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: String? = null,
    val errorCode: Int = 200,
    val code: Int = errorCode
)
