/*
 * Moshi-parsed chat attachment; type has no default, so the JSON must supply it.
 */
package ru.bratanor.respect.domain.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAttachmentItem(
    val attachmentId: String = "",
    val type: Int,
    val url: String = "",
    val name: String = ""
)
