/*
 * Wraps a ChatMessagesListItem in one of five variants so a list adapter can choose a row kind per
 * entry. The base item property returns the wrapped message for every variant, and DateTime also
 * carries a dateTime string.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.ChatMessagesListItem

sealed class ChatMessagesListItemForAdapter(val item: ChatMessagesListItem) {
    data class DateTime(val dateTime: String, val message: ChatMessagesListItem): ChatMessagesListItemForAdapter(message)
    data class InMessage(val message: ChatMessagesListItem): ChatMessagesListItemForAdapter(message)
    data class InLastMessage(val message: ChatMessagesListItem): ChatMessagesListItemForAdapter (message)
    data class OutMessage(val message: ChatMessagesListItem): ChatMessagesListItemForAdapter(message)
    data class OutLastMessage(val message: ChatMessagesListItem): ChatMessagesListItemForAdapter(message)
}
