/*
 * Shows the attachments queued for a new chat message as a RecyclerView list that the adapter
 * diffs on each submitted list. Rows are built by the view holder's from factory. bind switches
 * each row between an image preview loaded from the item's url and a file row that shows its name.
 * Close and image taps are passed, with the row's item, to the ChatAttachmentsItemClickListener
 * given to the adapter.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.databinding.ItemChatNewMessageAttachmentsBinding
import ru.bratanor.respect.domain.models.ChatAttachmentItem
import ru.bratanor.respect.utils.loadImageNetwork

class ChatNewMessageAttachmentsAdapter(private val listener: ChatAttachmentsItemClickListener) :
    ListAdapter<ChatAttachmentItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ChatAttachmentItem>() {
            /**
             * Rows are matched by attachmentId, so an item whose other fields change keeps its row
             * and is only rebound, while a new id gives an insert and a removal.
             */
            override fun areItemsTheSame(oldItem: ChatAttachmentItem, newItem: ChatAttachmentItem): Boolean {
                return oldItem.attachmentId == newItem.attachmentId
            }
            override fun areContentsTheSame(oldItem: ChatAttachmentItem, newItem: ChatAttachmentItem): Boolean {
                // A row is rebound only when equals reports a difference; with the same id and
                // equal content it is left untouched.
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatNewMessageAttachmentViewHolder {
        return ChatNewMessageAttachmentViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attachmentItem = getItem(position)

        // The cast holds because onCreateViewHolder creates only this holder type.
        return (holder as ChatNewMessageAttachmentViewHolder).bind(attachmentItem, listener)
    }

    class ChatNewMessageAttachmentViewHolder private constructor(private val binding: ItemChatNewMessageAttachmentsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChatAttachmentItem, listener: ChatAttachmentsItemClickListener) {
            // Type 1 is an image attachment, anything else is shown as a file
            if (item.type == 1) {
                // Each branch sets the visibility of both views because holders are recycled and
                // may still show the other kind from an earlier item.
                binding.attachFile.visibility = View.GONE
                binding.attachImage.visibility = View.VISIBLE
                binding.attachImage.loadImageNetwork(item.url)
            } else {
                binding.attachFile.visibility = View.VISIBLE
                binding.fileName.text = item.name
                binding.attachImage.visibility = View.GONE
            }

            // Listeners are replaced on every bind, so a recycled row reports the item it shows
            // now, not an earlier one.
            binding.closeAttachment.setOnClickListener { listener.onCloseAttachment(item) }
            binding.attachImage.setOnClickListener { listener.onImageClicked(item) }
        }

        companion object {
            fun from(parent: ViewGroup): ChatNewMessageAttachmentViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatNewMessageAttachmentsBinding.inflate(layoutInflater, parent, false)

                return ChatNewMessageAttachmentViewHolder(binding)
            }
        }
    }
}
