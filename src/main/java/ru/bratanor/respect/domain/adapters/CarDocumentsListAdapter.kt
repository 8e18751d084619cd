/*
 * Lists car documents in a RecyclerView, diffing by photoId and by equality, and shows each entry
 * either as an image preview or as a downloadable file. The adapter creates rows through the
 * holder's from factory and binds the item at each position together with the click lambda it was
 * constructed with. The file extension decides which branch bind takes. Each branch shows one view
 * and hides the other, so reused rows switch cleanly between the two kinds.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.CarDocumentsResponseItem
import ru.bratanor.respect.databinding.ItemCarDocumentsListRowBinding
import ru.bratanor.respect.utils.loadImageNetwork

class CarDocumentsListAdapter(
    val listener: (documentItem: CarDocumentsResponseItem) -> Unit
) : ListAdapter<CarDocumentsResponseItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CarDocumentsResponseItem>() {
        override fun areItemsTheSame(
            oldItem: CarDocumentsResponseItem,
            newItem: CarDocumentsResponseItem
        ): Boolean {
            // Rows are matched by photoId, so a new title or URL under the same photoId updates
            // that row in place.
            return oldItem.photoId == newItem.photoId
        }

        override fun areContentsTheSame(
            oldItem: CarDocumentsResponseItem,
            newItem: CarDocumentsResponseItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarDocumentsListItemViewHolder {
        return CarDocumentsListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid because onCreateViewHolder creates only
        // CarDocumentsListItemViewHolder.
        val item = getItem(position)
        (holder as CarDocumentsListItemViewHolder).bind(item, listener)
    }


    class CarDocumentsListItemViewHolder private constructor (private val binding: ItemCarDocumentsListRowBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is read once at construction and reused for string formatting in each bind.
         */
        private val context = binding.root.context

        fun bind(item: CarDocumentsResponseItem, listener: (documentItem: CarDocumentsResponseItem) -> Unit) {
            // The listener is set on the whole row container and rebound each time, so a tap
            // reports the item currently shown.
            binding.rootContainer.setOnClickListener {
                listener(item)
            }
            binding.documentTitle.text = item.title

            // The check looks for substrings of the lowercased extension. "JPEG" becomes "jpeg",
            // which fails the jpg test but passes the jpeg one, so both tests are needed; "pdf"
            // matches none and goes to the file branch.
            if (item.extension.lowercase().contains("jpg") ||
                item.extension.lowercase().contains("jpeg") ||
                item.extension.lowercase().contains("png")
            ) {
                binding.documentTypeImage.visibility = View.VISIBLE
                binding.documentTypeFile.visibility = View.GONE
                binding.documentActionIcon.setImageResource(R.drawable.ic_car_documents_list_search)
                // The uppercased extension is inserted into a photo-specific format string, while
                // file rows use a separate string resource.
                binding.documentExtension.text = context.getString(R.string.f_car_documents_list_item_type_photo, item.extension.uppercase())
                // The network image is loaded only for photo rows; file rows hide this view
                // instead of clearing it.
                binding.documentTypeImage.loadImageNetwork(item.srcUrl)

            } else {
                binding.documentTypeImage.visibility = View.GONE
                binding.documentTypeFile.visibility = View.VISIBLE
                // File rows get the download icon, while photo rows get the search icon, so the
                // action icon is always set for whichever kind the row now shows.
                binding.documentActionIcon.setImageResource(R.drawable.ic_car_documents_list_download)
                binding.documentExtension.text = context.getString(R.string.f_car_documents_list_item_type_file, item.extension.uppercase())
            }
        }

        companion object {
            fun from(parent: ViewGroup): CarDocumentsListItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCarDocumentsListRowBinding.inflate(layoutInflater, parent, false)
                return CarDocumentsListItemViewHolder(binding)
            }
        }
    }
}
