/*
 * Mutable flag that records whether the chats list is loading, false by default.
 */
package ru.bratanor.respect.domain.ui.chats_list

data class ChatsListLoadings(
    var chatsList: Boolean = false,
)
