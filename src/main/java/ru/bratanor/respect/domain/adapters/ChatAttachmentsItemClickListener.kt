/*
 * Bundles three callbacks so that one object can be handed to attachment rows; each on* method
 * forwards the item unchanged to its lambda.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.ChatAttachmentItem

/**
 * An attachment's actions: remove it from the new message, open an image, open a file.
 */
class ChatAttachmentsItemClickListener(
    private val closeAttachment: (item: ChatAttachmentItem) -> Unit,
    private val imageClicked: (item: ChatAttachmentItem) -> Unit,
    private val fileClicked: (item: ChatAttachmentItem) -> Unit
) {
    fun onCloseAttachment(item: ChatAttachmentItem) = closeAttachment(item)
    fun onImageClicked(item: ChatAttachmentItem) = imageClicked(item)
    fun onFileClicked(item: ChatAttachmentItem) = fileClicked(item)
}
