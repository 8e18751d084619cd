/*
 * Bundles the chat's four message callbacks in one object; each on* method forwards its argument
 * unchanged, so all of the behaviour lives in the lambdas the creator supplies.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.ChatAttachmentItem

/**
 * The chat's message actions: delete, edit and reply from a message's menu, and a file tap.
 */
class ChatMessageClickListener(
    private val delete: (item: ChatMessagesListItemForAdapter) -> Unit,
    private val edit: (item: ChatMessagesListItemForAdapter) -> Unit,
    private val reply: (item: ChatMessagesListItemForAdapter) -> Unit,
    private val fileClicked: (file: ChatAttachmentItem) -> Unit
) {
    fun onDelete(item: ChatMessagesListItemForAdapter) = delete(item)
    fun onEdit(item: ChatMessagesListItemForAdapter) = edit(item)
    fun onReply(item: ChatMessagesListItemForAdapter) = reply(item)
    fun onFileClicked(file: ChatAttachmentItem) = fileClicked(file)
}
