/*
 * Supplies DiffUtil's two checks for ChatMessagesListItemForAdapter rows.
 */
package ru.bratanor.respect.domain.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same when they are of one kind and hold the same message (a date row: the same text).
 */
class ChatItemDiffUtilCallback : DiffUtil.ItemCallback<ChatMessagesListItemForAdapter>() {
    /**
     * The class check runs first and short-circuits, so the cast of newItem to DateTime below
     * can't fail.
     */
    override fun areItemsTheSame(oldItem: ChatMessagesListItemForAdapter, newItem: ChatMessagesListItemForAdapter): Boolean =
        oldItem::class == newItem::class && if (oldItem is ChatMessagesListItemForAdapter.DateTime)
            oldItem.dateTime == (newItem as ChatMessagesListItemForAdapter.DateTime).dateTime
        else oldItem.item.messageId == newItem.item.messageId

    /**
     * Compares the row objects with equals, so any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ChatMessagesListItemForAdapter, newItem: ChatMessagesListItemForAdapter): Boolean =
        oldItem == newItem
}
