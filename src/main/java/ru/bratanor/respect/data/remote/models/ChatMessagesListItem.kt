package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Datetimes are "yyyy-MM-dd HH:mm:ss". status 3 is a service line, 4 a scheduled message and 6 a
 * deleted one; read_status is the delivery state of the user's own messages.
 */
@JsonClass(generateAdapter = true)
data class ChatMessagesListItem(
    val message_id: String,
    val user_id: String,
    val user_name: String? = null,
    val user_photo: String? = null,
    val dateTime: String,
    val editing_dateTime: String? = null,
    val text: String? = null,
    val text_without_html: String? = null,
    val status: Int = 0,
    val read_status: Int = 0,
    val files: List<ChatMessagesListItemFile>? = null,
    val links: List<String>? = null
)
