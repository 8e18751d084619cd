/*
 * Holds one chat message's texts, status, sender and optional edits, attachments and video links,
 * and orders messages by when they were sent.
 */
package ru.bratanor.respect.domain.models

/**
 * One chat message as the chat screen shows it. date is "yyyy-MM-dd" and time "HH:mm", so items
 * sort by them as text.
 */
data class ChatMessagesListItem(
    val messageId: String,
    val date: String,
    val time: String,
    val message: String,
    val status: Int,
    val isDeleted: Boolean,
    val profileImage: String?,
    val messageWithoutHtml: String,
    val editDate: String? = null,
    val editTime: String? = null,
    val userName: String? = null,
    val userId: String = "",
    val files: List<ChatAttachmentItem>? = null,
    val videoLinks: List<String>? = null
) : Comparable<ChatMessagesListItem> {
    /**
     * Compares date first and time only on a tie, so on one date "09:30" sorts before "10:05".
     */
    override fun compareTo(other: ChatMessagesListItem): Int =
        compareValuesBy(this, other, { it.date }, { it.time })
}
