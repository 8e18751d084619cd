/*
 * Lists the user's chats, diffing submitted lists by chat_id and binding each row through
 * ChatsListItemViewHolder. A row shows the title, or a placeholder string when the title is null.
 * It also shows the time of the last message or, when there is none, the chat's date, formatted by
 * timeWithDayText. An unread counter and the status text complete the row. A tap on the row hands
 * its chat to the ChatsListItemListener given to the adapter.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ChatsListItem
import ru.bratanor.respect.databinding.ItemChatsListRowBinding
import ru.bratanor.respect.utils.timeWithDayText

class ChatsListAdapter(private val listener: ChatsListItemListener) :
    ListAdapter<ChatsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ChatsListItem>() {
            override fun areItemsTheSame(oldItem: ChatsListItem, newItem: ChatsListItem): Boolean {
                // Rows are the same when chat_id matches, so a changed title or a new message
                // rebinds the row instead of moving it.
                return oldItem.chat_id == newItem.chat_id
            }
            override fun areContentsTheSame(oldItem: ChatsListItem, newItem: ChatsListItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsListItemViewHolder {
        return ChatsListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chat = getItem(position)
        // The cast holds because onCreateViewHolder creates only ChatsListItemViewHolder.
        return (holder as ChatsListItemViewHolder).bind(chat, listener)
    }

    class ChatsListItemViewHolder private constructor(private val binding: ItemChatsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the inflated root and used to look up the placeholder title string.
         */
        private val context = binding.root.context

        fun bind(chat: ChatsListItem, listener: ChatsListItemListener) {

            // Set on each bind so a recycled row reports the chat it shows now.
            binding.root.setOnClickListener {
                listener.onClick(chat)
            }

            val title: String = if (chat.title != null) {
                chat.title.toString()
            } else {
                context.getString(R.string.f_chats_list_item_no_title)
            }

            binding.chatTitle.text = title


            // A chat with no last message falls back to its own date, so the row always has a time
            // to format.
            val datetimeText = if (chat.last_message_dateTime == null) {
                timeWithDayText(chat.date)
            } else {
                timeWithDayText(chat.last_message_dateTime)
            }

            binding.datetime.text = datetimeText

            binding.unreadMessageCount.text = chat.unread_messages.toString()
            val count = chat.unread_messages
            // The container is hidden only for a count of exactly 0; a null count still shows it.
            // For example, 3 gives visible, 0 gives gone and null gives visible.
            binding.unreadMessageCountContainer.visibility =
                if (count == null || count != 0) View.VISIBLE else View.GONE
                binding.statusText.text = chat.status_text

                // Made visible on every bind, whatever the status text holds.
                binding.statusText.visibility = View.VISIBLE


        }

        companion object {
            fun from(parent: ViewGroup): ChatsListItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatsListRowBinding.inflate(layoutInflater, parent, false)

                return ChatsListItemViewHolder(binding)
            }
        }
    }
}
