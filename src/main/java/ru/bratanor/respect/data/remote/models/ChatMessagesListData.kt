package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status_id is the chat's status as a number in text; 5 and 8 mean closed.
 */
@JsonClass(generateAdapter = true)
data class ChatMessagesListData(
    val messages: List<ChatMessagesListItem>? = null,
    val closeable: Boolean = false,
    val status_id: String? = null,
    val rate_needed: Boolean? = null
)
