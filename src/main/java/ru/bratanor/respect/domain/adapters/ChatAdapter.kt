/*
 * Feeds a chat RecyclerView from a list of date headers and sent or received messages, choosing
 * one of five row layouts for each item. getItemViewType maps each item class to a view-type
 * number, onCreateViewHolder turns that number into the matching holder, and onBindViewHolder
 * passes the item, the shared click listener and, for received messages, whether the sender name
 * should show. Each message holder fills in text, time and the edited mark, builds nested lists
 * for attachments and video links, and swaps the text for a placeholder when the message is
 * deleted. Only the two sent-message holders open a reply, edit and delete popup. Image taps open
 * a full-screen gallery, and file taps go back to the listener.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.imageviewer.StfalconImageViewer
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemChatDateBinding
import ru.bratanor.respect.databinding.ItemChatInBinding
import ru.bratanor.respect.databinding.ItemChatInLastBinding
import ru.bratanor.respect.databinding.ItemChatOutBinding
import ru.bratanor.respect.databinding.ItemChatOutLastBinding
import ru.bratanor.respect.domain.models.ChatAttachmentItem
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx

/**
 * The single listener given here is handed to every message holder on each bind, so popup actions
 * and file taps from all rows reach this one object. ListAdapter uses ChatItemDiffUtilCallback to
 * work out which rows changed when a new list is submitted.
 */
class ChatAdapter(private val listener: ChatMessageClickListener) :
    ListAdapter<ChatMessagesListItemForAdapter, RecyclerView.ViewHolder>(ChatItemDiffUtilCallback()) {

    /**
     * The view-type numbers must stay distinct, because onCreateViewHolder tells the layouts apart
     * only by this number.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_DATETIME = 0
        private const val ITEM_VIEW_TYPE_OUT = 1
        private const val ITEM_VIEW_TYPE_OUT_LAST = 2
        private const val ITEM_VIEW_TYPE_IN = 3
        private const val ITEM_VIEW_TYPE_IN_LAST = 4
    }

    /**
     * The when has no else branch, so it compiles only while these five cases cover every subtype
     * of ChatMessagesListItemForAdapter. A new subtype needs a case here and a matching holder
     * below.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ChatMessagesListItemForAdapter.DateTime -> ITEM_VIEW_TYPE_DATETIME
            is ChatMessagesListItemForAdapter.OutMessage -> ITEM_VIEW_TYPE_OUT
            is ChatMessagesListItemForAdapter.InMessage -> ITEM_VIEW_TYPE_IN
            is ChatMessagesListItemForAdapter.InLastMessage -> ITEM_VIEW_TYPE_IN_LAST
            is ChatMessagesListItemForAdapter.OutLastMessage -> ITEM_VIEW_TYPE_OUT_LAST
        }
    }

    /**
     * viewType only ever comes from getItemViewType, so the exception is reached only if a
     * constant there has no branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ITEM_VIEW_TYPE_DATETIME -> DateTimeViewHolder.from(parent)
            ITEM_VIEW_TYPE_OUT -> OutViewHolder.from(parent)
            ITEM_VIEW_TYPE_OUT_LAST -> OutLastViewHolder.from(parent)
            ITEM_VIEW_TYPE_IN -> InViewHolder.from(parent)
            ITEM_VIEW_TYPE_IN_LAST-> InLastViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    /**
     * Each holder casts the item to the one subtype that getItemViewType paired with its layout,
     * so the type mapping and the holder choice have to change together.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For received messages the sender name shows only when the item above is not an
        // InMessage. For example, in [DateTime, In, In, InLast], position 1 shows the name because
        // a DateTime is above it, while positions 2 and 3 hide it. A received run that follows an
        // InLastMessage or a sent message also starts with the name.
        when(holder) {
            is DateTimeViewHolder -> holder.bind(getItem(position))
            is OutLastViewHolder -> holder.bind(getItem(position), listener)
            is OutViewHolder -> holder.bind(getItem(position), listener)
            is InViewHolder -> holder.bind(getItem(position), listener, getItem(position - 1) !is ChatMessagesListItemForAdapter.InMessage)
            is InLastViewHolder -> holder.bind(getItem(position), listener, getItem(position - 1) !is ChatMessagesListItemForAdapter.InMessage)
        }
    }

    /**
     * Row for a date separator. It holds no listener and shows only the preformatted dateTime
     * string.
     */
    class DateTimeViewHolder private constructor(private val binding: ItemChatDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatMessagesListItemForAdapter) {
            // The cast throws ClassCastException for any other subtype. After it, item is
            // smart-cast, so dateTime can be read directly.
            item as ChatMessagesListItemForAdapter.DateTime
            binding.date.text = item.dateTime
        }

        companion object {
            /**
             * The constructor is private, so this factory is the only way to build the holder from
             * the RecyclerView parent.
             */
            fun from(parent: ViewGroup): DateTimeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself. The
                // parent is still passed so the layout params from the item layout apply.
                val binding = ItemChatDateBinding.inflate(layoutInflater, parent, false)
                return DateTimeViewHolder(binding)
            }
        }

    }

    /**
     * Row for a sent message that is not the last one in its group. bind rebuilds every nested
     * adapter and click listener each time, because recycled holders carry the previous message's
     * state.
     */
    class OutViewHolder private constructor(private val binding: ItemChatOutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is read once from the inflated root. It is used for layout managers,
         * resource strings, screen size and the image viewer.
         */
        private val context : Context = binding.root.context

        /**
         * Sets each view's state one after another, and some views are written twice. The deleted
         * branch near the end overrides text, the edited mark, the status icon and attachment
         * visibility that earlier steps set.
         */
        fun bind(item: ChatMessagesListItemForAdapter, listener: ChatMessageClickListener) {
            item as ChatMessagesListItemForAdapter.OutMessage
            // A null file list and an empty one both hide the attachment grid. Only a non-empty
            // list gets a layout manager and an adapter.
            if (item.message.files != null) {
                val size = item.message.files.size
                binding.attachmentsRecycler.visibility = if (size > 0) View.VISIBLE else View.GONE
                if (size > 0) {
                    binding.attachmentsRecycler.setHasFixedSize(true)
                    // Attachments are laid out two per row, top to bottom. A new layout manager
                    // and a new adapter are created on every bind, so nothing from the previous
                    // message stays attached.
                    binding.attachmentsRecycler.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    // The three lambdas, in order, do nothing, open the gallery for an image, and
                    // forward a file to the activity-level listener. The image lambda captures
                    // this message's file list, so the gallery shows only this message's images.
                    val adapter = ChatMessagesAttachmentsAdapter(ChatAttachmentsItemClickListener({}, { clickedImage -> setImageAttachmentClickListener(clickedImage, item.message.files!!) }, { clickedFile -> listener.onFileClicked(clickedFile) }))
                    binding.attachmentsRecycler.adapter = adapter
                    adapter.submitList(item.message.files)
                    adapter.notifyDataSetChanged()
                }
            } else binding.attachmentsRecycler.visibility = View.GONE

            if (item.message.videoLinks != null && item.message.videoLinks.isNotEmpty()) {
                // The video adapter gets a width that is the converted screen width minus 97. For
                // example, if the conversion gives 360, the adapter receives 263. Incoming rows
                // subtract 99 instead.
                val width = pxToDp(context, screenWidthInPx(context)).toInt() - 97
                val adapter = ChatMessagesVideosAdapter(width)
                binding.videoLinksRecycler.visibility = View.VISIBLE
                binding.videoLinksRecycler.setHasFixedSize(true)
                binding.videoLinksRecycler.layoutManager = LinearLayoutManager(context)
                binding.videoLinksRecycler.adapter = adapter
                // The callback runs once the list has been committed, and forces a new layout pass
                // and redraw of the video list. It is needed because setHasFixedSize(true) lets
                // the list skip resizing itself when its adapter contents change.
                adapter.submitList(item.message.videoLinks) { binding.videoLinksRecycler.requestLayout(); binding.videoLinksRecycler.invalidate()}
                adapter.notifyDataSetChanged()
            } else binding.videoLinksRecycler.visibility = View.GONE

            // Visibility depends on the raw text being non-empty, before any HTML is parsed. A
            // message made only of tags still shows the text view.
            binding.message.visibility = if (item.message.message.isNotEmpty()) View.VISIBLE else View.GONE
            // The text is parsed as HTML in compact mode, so tags such as links and bold become
            // styled spans and not literal markup. This Html.fromHtml overload needs API 24 or
            // later.
            binding.message.text = Html.fromHtml(item.message.message, Html.FROM_HTML_MODE_COMPACT)
            // LinkMovementMethod makes the link spans from the HTML respond to taps inside the
            // text view.
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
            binding.time.text = item.message.time
            // Only status values 0, 1, 4 and 8 set an icon. Any other value sets none, so the view
            // keeps the image it already had.
            if (item.message.status == 0) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_send)
            if (item.message.status == 1) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sended)
            if (item.message.status == 4) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sending)
            if (item.message.status == 8) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_later)
            // A deleted message shows a fixed placeholder string instead of its text, even when
            // the original text was empty. It also hides the edited mark, the status icon and the
            // attachments.
            if (item.message.isDeleted) {
                // Empty listeners replace the popup listeners a recycled holder may still carry,
                // so tapping a deleted message does nothing.
                binding.messageContainer.setOnClickListener {  }
                binding.message.setOnClickListener {  }
                binding.message.visibility = View.VISIBLE
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.attachmentsRecycler.visibility = View.GONE
            } else {
                // This repeats the attachment visibility rule from the top of bind, undoing a GONE
                // left behind when this holder last showed a deleted message.
                if (item.message.files != null) binding.attachmentsRecycler.visibility = if (item.message.files.size > 0) View.VISIBLE else View.GONE
                binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
                binding.statusIcon.visibility = View.VISIBLE
                binding.messageContainer.setOnClickListener {
                    // Each tap builds a new PopupMenu anchored to the tapped view and styled with
                    // popupOverflowMenu. The text view has its own listener so that taps on the
                    // text, which has a movement method, also open the menu.
                    showPopupMenu(PopupMenu(binding.root.context, binding.messageContainer, 0, 0, R.style.popupOverflowMenu), listener, item) }
                binding.message.setOnClickListener {
                    showPopupMenu(PopupMenu(binding.root.context, binding.message, 0, 0, R.style.popupOverflowMenu), listener, item) }
            }
        }

        companion object {
            fun from(parent: ViewGroup): OutViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatOutBinding.inflate(layoutInflater, parent, false)
                return OutViewHolder(binding)
            }
        }

        /**
         * Builds the gallery from only the image attachments of this message and opens it at the
         * tapped image. Non-image files are skipped, so gallery indices do not match indices in
         * files.
         */
        private fun setImageAttachmentClickListener(clickedImage: ChatAttachmentItem, files: List<ChatAttachmentItem>) {
            val images = arrayListOf<String>()
            var startPosition = -1
            for (i in 0 until files.size) {
                // startPosition is read before the image is added, so it becomes the clicked
                // image's index in images. For example, with files [image A, document B, image C]
                // and C clicked, A is added first, B is skipped, and startPosition is 1, which
                // points at C. If no element equals the clicked item, it stays -1. If several are
                // equal, the last one wins.
                if (clickedImage == files[i]) startPosition = images.size
                // type 1 marks an image attachment
                if (files[i].type == 1) images.add(files[i].url)
            }

            // The viewer loads each page lazily through loadImage with the URL string. The status
            // bar stays visible while the gallery is open.
            StfalconImageViewer.Builder(context, images) { imageView, image -> loadImage(imageView, image) }
                .withStartPosition(startPosition)
                .withHiddenStatusBar(false)
                .show()
        }

        private fun loadImage(imageView: ImageView, image: String) {
            loadImageNetwork(imageView, image)
        }

        /**
         * Fills the given popup from the message menu resource and sends the chosen action, with
         * the whole adapter item, to the listener.
         */
        private fun showPopupMenu(popupMenu: PopupMenu, listener: ChatMessageClickListener, item: ChatMessagesListItemForAdapter) {
            popupMenu.inflate(R.menu.f_chat_messages_item_menu)
            popupMenu.setOnMenuItemClickListener {
                // Returning true marks reply, edit and delete as handled. Any other menu id
                // returns false and calls nothing.
                when (it.itemId) {
                    R.id.reply -> {
                        listener.onReply(item)
                        true
                    }
                    R.id.edit -> {
                        listener.onEdit(item)
                        true
                    }
                    R.id.delete -> {
                        listener.onDelete(item)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }
    }

    /**
     * Row for the last sent message in a group. It fills the same views the same way as
     * OutViewHolder, but inflates ItemChatOutLastBinding, so only its layout differs.
     */
    class OutLastViewHolder private constructor(private val binding: ItemChatOutLastBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context : Context = binding.root.context

        /**
         * Follows the same order of steps as OutViewHolder.bind, including the deleted override at
         * the end and the rebuilding of the popup listeners on each bind.
         */
        fun bind(item: ChatMessagesListItemForAdapter, listener: ChatMessageClickListener) {
            item as ChatMessagesListItemForAdapter.OutLastMessage
            if (item.message.files != null) {
                val size = item.message.files.size
                binding.attachmentsRecycler.visibility = if (size > 0) View.VISIBLE else View.GONE
                if (size > 0) {
                    binding.attachmentsRecycler.setHasFixedSize(true)
                    binding.attachmentsRecycler.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    val adapter = ChatMessagesAttachmentsAdapter(ChatAttachmentsItemClickListener({}, { clickedImage -> setImageAttachmentClickListener(clickedImage, item.message.files!!) }, { clickedFile -> listener.onFileClicked(clickedFile) }))
                    binding.attachmentsRecycler.adapter = adapter
                    adapter.submitList(item.message.files)
                    adapter.notifyDataSetChanged()
                }
            } else binding.attachmentsRecycler.visibility = View.GONE

            if (item.message.videoLinks != null && item.message.videoLinks.isNotEmpty()) {
                // Same width rule as the other sent row: the converted screen width minus 97.
                val width = pxToDp(context, screenWidthInPx(context)).toInt() - 97
                val adapter = ChatMessagesVideosAdapter(width)
                binding.videoLinksRecycler.visibility = View.VISIBLE
                binding.videoLinksRecycler.setHasFixedSize(true)
                binding.videoLinksRecycler.layoutManager = LinearLayoutManager(context)
                binding.videoLinksRecycler.adapter = adapter
                adapter.submitList(item.message.videoLinks) { binding.videoLinksRecycler.requestLayout(); binding.videoLinksRecycler.invalidate()}
                adapter.notifyDataSetChanged()
            } else binding.videoLinksRecycler.visibility = View.GONE

            binding.message.visibility = if (item.message.message.isNotEmpty()) View.VISIBLE else View.GONE
            binding.message.text = Html.fromHtml(item.message.message, Html.FROM_HTML_MODE_COMPACT)
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
            binding.time.text = item.message.time
            if (item.message.status == 0) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_send)
            if (item.message.status == 1) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sended)
            if (item.message.status == 4) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_sending)
            if (item.message.status == 8) binding.statusIcon.setImageResource(R.drawable.ic_chat_messages_item_out_later)
            // A deleted message gets no-op click listeners, so a recycled holder cannot open the
            // edit popup for it.
            if (item.message.isDeleted) {
                binding.messageContainer.setOnClickListener {  }
                binding.message.setOnClickListener {  }
                binding.message.visibility = View.VISIBLE
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.attachmentsRecycler.visibility = View.GONE
            } else {
                if (item.message.files != null) binding.attachmentsRecycler.visibility = if (item.message.files.size > 0) View.VISIBLE else View.GONE
                binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
                binding.statusIcon.visibility = View.VISIBLE
                binding.messageContainer.setOnClickListener {
                    showPopupMenu(PopupMenu(binding.root.context, binding.messageContainer, 0, 0, R.style.popupOverflowMenu), listener, item) }
                binding.message.setOnClickListener {
                    showPopupMenu(PopupMenu(binding.root.context, binding.message, 0, 0, R.style.popupOverflowMenu), listener, item) }
            }
        }

        companion object {
            fun from(parent: ViewGroup): OutLastViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatOutLastBinding.inflate(layoutInflater, parent, false)
                return OutLastViewHolder(binding)
            }
        }

        /**
         * Same gallery logic as in OutViewHolder: the start index is counted among image
         * attachments only.
         */
        private fun setImageAttachmentClickListener(clickedImage: ChatAttachmentItem, files: List<ChatAttachmentItem>) {
            val images = arrayListOf<String>()
            var startPosition = -1
            for (i in 0 until files.size) {
                if (clickedImage == files[i]) startPosition = images.size
                // type 1 marks an image attachment
                if (files[i].type == 1) images.add(files[i].url)
            }

            StfalconImageViewer.Builder(context, images) { imageView, image -> loadImage(imageView, image) }
                .withStartPosition(startPosition)
                .withHiddenStatusBar(false)
                .show()
        }

        private fun loadImage(imageView: ImageView, image: String) {
            loadImageNetwork(imageView, image)
        }

        /**
         * Menu handling matches OutViewHolder: reply, edit and delete go to the listener, and
         * other ids return false.
         */
        private fun showPopupMenu(popupMenu: PopupMenu, listener: ChatMessageClickListener, item: ChatMessagesListItemForAdapter) {
            popupMenu.inflate(R.menu.f_chat_messages_item_menu)
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.reply -> {
                        listener.onReply(item)
                        true
                    }
                    R.id.edit -> {
                        listener.onEdit(item)
                        true
                    }
                    R.id.delete -> {
                        listener.onDelete(item)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }
    }

    /**
     * Row for a received message that is not the last one in its group. Unlike the sent rows, it
     * has no status icon and no popup menu, and it can show the sender's name.
     */
    class InViewHolder private constructor(private val binding: ItemChatInBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context : Context = binding.root.context

        /**
         * showUsername defaults to false, but onBindViewHolder always passes it, based on the item
         * above.
         */
        fun bind(item: ChatMessagesListItemForAdapter, listener: ChatMessageClickListener, showUsername: Boolean = false) {
            item as ChatMessagesListItemForAdapter.InMessage
            if (item.message.files != null) {
                val size = item.message.files.size
                binding.attachmentsRecycler.visibility = if (size > 0) View.VISIBLE else View.GONE
                if (size > 0) {
                    binding.attachmentsRecycler.setHasFixedSize(true)
                    binding.attachmentsRecycler.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    val adapter = ChatMessagesAttachmentsAdapter(ChatAttachmentsItemClickListener({}, { clickedImage -> setImageAttachmentClickListener(clickedImage, item.message.files!!) }, { clickedFile -> listener.onFileClicked(clickedFile) }))
                    binding.attachmentsRecycler.adapter = adapter
                    adapter.submitList(item.message.files)
                    adapter.notifyDataSetChanged()
                }
            } else binding.attachmentsRecycler.visibility = View.GONE

            if (item.message.videoLinks != null && item.message.videoLinks.isNotEmpty()) {
                // Received rows subtract 99 from the converted screen width, compared with 97 for
                // sent rows. A conversion of 360 gives 261.
                val width = pxToDp(context, screenWidthInPx(context)).toInt() - 99
                val adapter = ChatMessagesVideosAdapter(width)
                binding.videoLinksRecycler.visibility = View.VISIBLE
                binding.videoLinksRecycler.setHasFixedSize(true)
                binding.videoLinksRecycler.layoutManager = LinearLayoutManager(context)
                binding.videoLinksRecycler.adapter = adapter
                adapter.submitList(item.message.videoLinks) { binding.videoLinksRecycler.requestLayout(); binding.videoLinksRecycler.invalidate()}
                adapter.notifyDataSetChanged()
            } else binding.videoLinksRecycler.visibility = View.GONE

            binding.message.visibility = if (item.message.message.isNotEmpty()) View.VISIBLE else View.GONE
            binding.userNameText.visibility = if (showUsername) View.VISIBLE else View.GONE
            // A null user name becomes an empty string, so the text view never keeps the previous
            // row's name even when it is visible.
            binding.userNameText.text = if (item.message.userName != null) item.message.userName else ""
            binding.message.text = Html.fromHtml(item.message.message, Html.FROM_HTML_MODE_COMPACT)
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
            binding.time.text = item.message.time
            // No click listeners are installed in received rows, so there is nothing to clear
            // here. Only the text, the edited mark and the attachments change.
            if (item.message.isDeleted) {
                binding.message.visibility = View.VISIBLE
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.visibility = View.GONE
                binding.attachmentsRecycler.visibility = View.GONE
            } else {
                // This restores attachment visibility when a holder that last showed a deleted
                // message is reused for a normal one.
                if (item.message.files != null) binding.attachmentsRecycler.visibility = if (item.message.files.size > 0) View.VISIBLE else View.GONE
                binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
            }
        }

        companion object {
            fun from(parent: ViewGroup): InViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatInBinding.inflate(layoutInflater, parent, false)
                return InViewHolder(binding)
            }
        }

        /**
         * Gallery logic matches the sent rows: only image-type files are collected, and the start
         * index counts images only.
         */
        private fun setImageAttachmentClickListener(clickedImage: ChatAttachmentItem, files: List<ChatAttachmentItem>) {
            val images = arrayListOf<String>()
            var startPosition = -1
            for (i in 0 until files.size) {
                if (clickedImage == files[i]) startPosition = images.size
                // type 1 marks an image attachment
                if (files[i].type == 1) images.add(files[i].url)
            }

            StfalconImageViewer.Builder(context, images) { imageView, image -> loadImage(imageView, image) }
                .withStartPosition(startPosition)
                .withHiddenStatusBar(false)
                .show()
        }

        private fun loadImage(imageView: ImageView, image: String) {
            loadImageNetwork(imageView, image)
        }
    }

    /**
     * Row for the last received message in a group. It fills the same views as InViewHolder and
     * also loads the sender's profile picture.
     */
    class InLastViewHolder private constructor(private val binding: ItemChatInLastBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context : Context = binding.root.context

        /**
         * Same steps as InViewHolder.bind, plus the profile image load. showUsername again comes
         * from the item above.
         */
        fun bind(item: ChatMessagesListItemForAdapter, listener: ChatMessageClickListener, showUsername: Boolean = false) {
            item as ChatMessagesListItemForAdapter.InLastMessage
            if (item.message.files != null) {
                val size = item.message.files.size
                binding.attachmentsRecycler.visibility = if (size > 0) View.VISIBLE else View.GONE
                if (size > 0) {
                    binding.attachmentsRecycler.setHasFixedSize(true)
                    binding.attachmentsRecycler.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    val adapter = ChatMessagesAttachmentsAdapter(ChatAttachmentsItemClickListener({}, { clickedImage -> setImageAttachmentClickListener(clickedImage, item.message.files!!) }, { clickedFile -> listener.onFileClicked(clickedFile) }))
                    binding.attachmentsRecycler.adapter = adapter
                    adapter.submitList(item.message.files)
                    adapter.notifyDataSetChanged()
                }
            } else binding.attachmentsRecycler.visibility = View.GONE

            if (item.message.videoLinks != null && item.message.videoLinks.isNotEmpty()) {
                val width = pxToDp(context, screenWidthInPx(context)).toInt() - 99
                val adapter = ChatMessagesVideosAdapter(width)
                binding.videoLinksRecycler.visibility = View.VISIBLE
                binding.videoLinksRecycler.setHasFixedSize(true)
                binding.videoLinksRecycler.layoutManager = LinearLayoutManager(context)
                binding.videoLinksRecycler.adapter = adapter
                adapter.submitList(item.message.videoLinks) { binding.videoLinksRecycler.requestLayout(); binding.videoLinksRecycler.invalidate()}
                adapter.notifyDataSetChanged()
            } else binding.videoLinksRecycler.visibility = View.GONE

            binding.message.visibility = if (item.message.message.isNotEmpty()) View.VISIBLE else View.GONE
            binding.userNameText.visibility = if (showUsername) View.VISIBLE else View.GONE
            binding.userNameText.text = if (item.message.userName != null) item.message.userName else ""
            // The profile picture is loaded on every bind from the message's profileImage value,
            // through the same helper the gallery uses.
            loadImageNetwork(binding.profileImage, item.message.profileImage)
            binding.message.text = Html.fromHtml(item.message.message, Html.FROM_HTML_MODE_COMPACT)
            binding.message.movementMethod = LinkMovementMethod.getInstance()
            binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
            binding.time.text = item.message.time
            // As in InViewHolder, a deleted message keeps its name, time and profile picture, but
            // its text is replaced and its attachments are hidden.
            if (item.message.isDeleted) {
                binding.message.visibility = View.VISIBLE
                binding.message.text = context.getString(R.string.f_chat_message_item_deleted)
                binding.edited.visibility = View.GONE
                binding.attachmentsRecycler.visibility = View.GONE
            } else {
                if (item.message.files != null) binding.attachmentsRecycler.visibility = if (item.message.files.size > 0) View.VISIBLE else View.GONE
                binding.edited.visibility = if (item.message.editDate == null) View.GONE else View.VISIBLE
            }
        }

        companion object {
            fun from(parent: ViewGroup): InLastViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatInLastBinding.inflate(layoutInflater, parent, false)
                return InLastViewHolder(binding)
            }
        }

        /**
         * Opens the image gallery for this message, starting at the tapped image's position among
         * the image attachments.
         */
        private fun setImageAttachmentClickListener(clickedImage: ChatAttachmentItem, files: List<ChatAttachmentItem>) {
            val images = arrayListOf<String>()
            var startPosition = -1
            for (i in 0 until files.size) {
                if (clickedImage == files[i]) startPosition = images.size
                // type 1 marks an image attachment
                if (files[i].type == 1) images.add(files[i].url)
            }

            StfalconImageViewer.Builder(context, images) { imageView, image -> loadImage(imageView, image) }
                .withStartPosition(startPosition)
                .withHiddenStatusBar(false)
                .show()
        }

        /**
         * A thin wrapper, so the viewer's page loader and the profile picture both use
         * loadImageNetwork.
         */
        private fun loadImage(imageView: ImageView, image: String) {
            loadImageNetwork(imageView, image)
        }
    }
}
