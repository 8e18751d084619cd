/*
 * Shows park contacts as a mixed list of section title rows and contact rows. getItemViewType maps
 * each ParkContactsType subtype to a view type constant. onCreateViewHolder turns that constant
 * into the matching holder, and onBindViewHolder casts the item to the type that holder expects.
 * Contact rows render HTML text with clickable links and stripped underlines. They show the phone
 * extension only for phone contacts, hide the divider on the last row, and offer a copy button
 * that puts the contact on the clipboard and shows a toast.
 */
package ru.bratanor.respect.domain.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemParkContactsRowBinding
import ru.bratanor.respect.databinding.ItemParkContactsTitleRowBinding
import ru.bratanor.respect.domain.models.ParkContactType
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.stripUnderlines

/**
 * Adapter for park contacts.
 */

class ParkContactsAdapter :
    ListAdapter<ParkContactsType, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ParkContactsType>() {
        override fun areItemsTheSame(oldItem: ParkContactsType, newItem: ParkContactsType): Boolean {

            // Items of different subtypes never match. For example, an old Title against a new
            // ContactItem returns false before any cast is tried.
            if (oldItem is ParkContactsType.Title && newItem !is ParkContactsType.Title) {
                return false
            } else if (oldItem is ParkContactsType.ContactItem && newItem !is ParkContactsType.ContactItem) {
                return false
            } else {
                // Once the subtypes match, the casts hold: titles compare by contactsTitle and
                // contacts compare by their contact value.
                return if (oldItem is ParkContactsType.Title) {
                    oldItem.contactsTitle == (newItem as ParkContactsType.Title).contactsTitle
                } else {
                    (oldItem as ParkContactsType.ContactItem).contact ==
                            (newItem as ParkContactsType.ContactItem).contact
                }
            }
        }

        /**
         * Applies the same subtype check and comparison as areItemsTheSame, so a matched row is
         * always reported as unchanged.
         */
        override fun areContentsTheSame(oldItem: ParkContactsType, newItem: ParkContactsType): Boolean {

            if (oldItem is ParkContactsType.Title && newItem !is ParkContactsType.Title) {
                return false
            } else if (oldItem is ParkContactsType.ContactItem && newItem !is ParkContactsType.ContactItem) {
                return false
            } else {
                return if (oldItem is ParkContactsType.Title) {
                    oldItem.contactsTitle == (newItem as ParkContactsType.Title).contactsTitle
                } else {
                    (oldItem as ParkContactsType.ContactItem).contact ==
                            (newItem as ParkContactsType.ContactItem).contact
                }
            }
        }
    }) {

    companion object {
        /**
         * These constants link getItemViewType to onCreateViewHolder; any new subtype needs a
         * constant and a branch in both.
         */
        private const val ITEM_VIEW_TYPE_TITLE = 0
        private const val ITEM_VIEW_TYPE_CONTACT = 1
    }

    /**
     * Define the viewType to be one of the two labels.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ParkContactsType.Title -> ITEM_VIEW_TYPE_TITLE
        is ParkContactsType.ContactItem -> ITEM_VIEW_TYPE_CONTACT
    }


    /**
     * Inflate the correct ViewHolder depending on viewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two constants from getItemViewType reach here; any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            ITEM_VIEW_TYPE_TITLE -> TitleViewHolder.from(parent)
            ITEM_VIEW_TYPE_CONTACT -> ContactViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    /**
     * Bind the views to the data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The item casts hold because each holder type was created for the view type of that same
        // item.
        when (holder) {
            is TitleViewHolder -> {
                val titleItem = getItem(position) as ParkContactsType.Title
                holder.bind(titleItem)
            }
            is ContactViewHolder -> {
                val contactItem = getItem(position) as ParkContactsType.ContactItem
                // Passes the position and the current itemCount so the holder can tell whether it
                // is the last row.
                holder.bind(contactItem, position, itemCount)
            }
        }
    }

    class TitleViewHolder(private val binding: ItemParkContactsTitleRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ParkContactsType.Title) {
            // A null image id collapses the image with GONE, so the title takes up its space;
            // otherwise the image is shown again, because a recycled row may have hidden it.
            if (item.contactsTitleImageId == null) {
                binding.image.visibility = View.GONE
            } else {
                binding.image.visibility = View.VISIBLE
                binding.image.setImageResource(item.contactsTitleImageId)
            }
            binding.title.setText(item.contactsTitle)
        }

        companion object {
            fun from(parent: ViewGroup): TitleViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemParkContactsTitleRowBinding.inflate(layoutInflater, parent, false)

                return TitleViewHolder(binding)
            }
        }
    }

    class ContactViewHolder(private val binding: ItemParkContactsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: ParkContactsType.ContactItem, position: Int, itemsCount: Int) {

            // The extension appears only when the contact is a PHONE and has a non-null extension;
            // every other case hides it.
            if (item.contact.type == ParkContactType.PHONE && item.contact.phoneExtension != null) {
                binding.phoneExtension.visibility = View.VISIBLE
                binding.phoneExtension.text = context.getString(R.string.f_p_contacts_extension,
                    item.contact.phoneExtension)
            } else {
                binding.phoneExtension.visibility = View.GONE
            }

            // When contactName is null the view is hidden, and its text is not reset further down,
            // so any old text stays but is not seen.
            binding.contactName.visibility =
                if (item.contact.contactName != null) View.VISIBLE else View.GONE

            // The last row hides its divider with INVISIBLE, which keeps the row's height. For
            // example, with 5 items only position 4 hides it.
            binding.divider.visibility =
                if (position == itemsCount - 1) View.INVISIBLE else View.VISIBLE

            // LinkMovementMethod makes links in the HTML text respond to taps.
            binding.contact.movementMethod = LinkMovementMethod.getInstance()

            binding.contactName.movementMethod = LinkMovementMethod.getInstance()

            binding.image.setImageResource(item.contactItemImageId)
            binding.contact.setHtmlText(item.contact.contactData)

            // Only a non-null contactName is rendered as HTML.
            item.contact.contactName?.let { binding.contactName.setHtmlText(it) }

            // stripUnderlines runs after setHtmlText, so it works on the text that was just set.
            binding.contact.stripUnderlines()
            binding.contactName.stripUnderlines()

            // The button copies item.contact.contact as plain text, not the HTML contactData shown
            // in the row, then confirms with a short toast.
            binding.copyContact.setOnClickListener {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", item.contact.contact)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(
                    context, context.getString(R.string.f_p_contacts_contact_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ContactViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemParkContactsRowBinding.inflate(layoutInflater, parent, false)

                return ContactViewHolder(binding)
            }
        }
    }
}
