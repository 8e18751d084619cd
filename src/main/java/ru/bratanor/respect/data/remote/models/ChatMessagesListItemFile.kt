/*
 * One attachment of a chat message: its id, name and URL.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessagesListItemFile(
    val file_id: String,
    val file_name: String,
    val file_url: String
)
