package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Datetimes are "yyyy-MM-dd HH:mm:ss"; status is the chat's status id, status_text its name.
 */
@JsonClass(generateAdapter = true)
data class ChatsListItem(
    val chat_id: String,
    val title: String? = null,
    val date: String,
    val last_message_dateTime: String? = null,
    val unread_messages: Int? = null,
    val status: Int,
    val status_text: String? = null,
    val creator_name: String? = null,
    val target_name: String? = null,
    val responsible_name: String? = null
)
