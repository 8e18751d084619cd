/*
 * Shows chat message attachments as a grid of square cells in a RecyclerView. The ListAdapter
 * diffs items by attachmentId, builds one holder type, and passes each item plus the shared click
 * listener to bind. On every call, bind sizes the cell and its inner views from the screen width.
 * It then shows one of two things. An image is loaded from the network, and a tap on it goes to
 * the listener. A file tile gets an icon chosen by whether a copy exists in the app's external
 * Downloads folder, and a tap on it opens the attachment URL through an ACTION_VIEW intent.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemChatAttachmentBinding
import ru.bratanor.respect.domain.models.ChatAttachmentItem
import ru.bratanor.respect.utils.downloadedFileName
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.screenWidthInPx

class ChatMessagesAttachmentsAdapter(private val listener: ChatAttachmentsItemClickListener) :
    ListAdapter<ChatAttachmentItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<ChatAttachmentItem>() {
        /**
         * Two entries count as the same attachment when their attachmentId matches, so DiffUtil
         * can move or update a cell instead of replacing it.
         */
        override fun areItemsTheSame(
            oldItem: ChatAttachmentItem,
            newItem: ChatAttachmentItem
        ): Boolean {
            return oldItem.attachmentId == newItem.attachmentId
        }

        /**
         * Any difference reported by ChatAttachmentItem's equals makes DiffUtil rebind the cell
         * with the new item.
         */
        override fun areContentsTheSame(
            oldItem: ChatAttachmentItem,
            newItem: ChatAttachmentItem
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAttachmentsItemViewHolder {
        return ChatAttachmentsItemViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder ignores viewType and only ever builds
    // ChatAttachmentsItemViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ChatAttachmentsItemViewHolder).bind(item, listener)
    }

    class ChatAttachmentsItemViewHolder private constructor (private val binding: ItemChatAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        companion object {
            fun from(parent: ViewGroup): ChatAttachmentsItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatAttachmentBinding.inflate(layoutInflater, parent, false)
                return ChatAttachmentsItemViewHolder(binding)
            }
        }

        fun bind(item: ChatAttachmentItem, listener: ChatAttachmentsItemClickListener) {
            val screenWidthPx = screenWidthInPx(context)
            // two cells per row, sized from the screen width
            val parentParams = binding.parentConstraintLayout.layoutParams as GridLayoutManager.LayoutParams
            // Worked example: with a 1080 px screen and dpToPx(96f) returning 288, each cell is
            // (1080 - 288) / 2 = 396 px on each side, and toInt truncates any fraction.
            parentParams.width = ((screenWidthPx - context.dpToPx(96f)) / 2f).toInt()
            parentParams.height = ((screenWidthPx - context.dpToPx(96f)) / 2f).toInt()
            binding.parentConstraintLayout.layoutParams = parentParams
            val fileParams = binding.attachFile.layoutParams as ConstraintLayout.LayoutParams
            // The file tile and the image are the cell size less dpToPx(8f). In the example above,
            // with 8 dp giving 24 px, both are 372 px square.
            fileParams.width = ((((screenWidthPx - context.dpToPx(96f)) / 2f) - context.dpToPx(8f))).toInt()
            fileParams.height = ((((screenWidthPx - context.dpToPx(96f)) / 2f) - context.dpToPx(8f))).toInt()
            binding.attachFile.layoutParams = fileParams
            val imageParams = binding.attachImage.layoutParams as ConstraintLayout.LayoutParams
            imageParams.width = ((((screenWidthPx - context.dpToPx(96f)) / 2f) - context.dpToPx(8f))).toInt()
            imageParams.height = ((((screenWidthPx - context.dpToPx(96f)) / 2f) - context.dpToPx(8f))).toInt()
            binding.attachImage.layoutParams = imageParams
            binding.loader.visibility = View.GONE

            // Only type 1 takes the image branch. Every other value, including unexpected ones, is
            // shown as a file tile.
            if(item.type == 1) {
                binding.attachFile.visibility = View.GONE
                binding.attachImage.visibility = View.VISIBLE
                binding.attachImage.loadImageNetwork(item.url)
                // Each branch gives the hidden view an empty click listener. This way a recycled
                // holder does not keep the other branch's action from an earlier item.
                binding.attachFile.setOnClickListener {  }
                binding.attachImage.setOnClickListener {
                    listener.onImageClicked(item)
                }
            }
            else{
                binding.attachFile.visibility = View.VISIBLE
                binding.fileName.text = item.name
                binding.attachImage.visibility = View.GONE
                // a downloaded copy is stored under the name downloadFile saves it as
                val currentFileName = downloadedFileName(item.name, item.attachmentId)
                val filePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/$currentFileName"
                // An existing local copy switches the icon to the document image, and otherwise
                // the download icon is shown. The file check runs only when the cell is bound, so
                // the icon changes only after a rebind.
                if (File(filePath).exists())
                    binding.imageView.setImageResource(R.drawable.ic_chat_attachment_document)
                else binding.imageView.setImageResource(R.drawable.ic_chat_attachment_download)
                binding.attachImage.setOnClickListener {
                }
                // File taps bypass the listener and ask the system to view item.url directly.
                binding.attachFile.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
                    context.startActivity(intent)
                }
            }

        }
    }
}
