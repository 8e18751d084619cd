/*
 * Reply to an attachment upload. data carries the stored file name and its URL, and is null when
 * the JSON has none; code defaults to 200.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatUploadAttachmentResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: ChatUploadAttachmentData? = null
)

/**
 * file_name is the stored name, which a message names in its files.
 */
@JsonClass(generateAdapter = true)
data class ChatUploadAttachmentData(
    val file_name: String,
    val file_url: String
)
