/*
 * Forwards a tapped chat from the chats list to the wrapped lambda.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.ChatsListItem

class ChatsListItemListener(private val listener: (chat: ChatsListItem) -> Unit) {
    fun onClick(chat: ChatsListItem) = listener(chat)
}
