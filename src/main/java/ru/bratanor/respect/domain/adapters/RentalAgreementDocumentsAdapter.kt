/*
 * Lists the documents of a rental agreement. Each row has a title and a button that opens the
 * document URL through an ACTION_VIEW intent. The adapter takes no listener; the click is handled
 * inside the holder with the row's own context. Items are compared by full equality only, so
 * diffing has no separate identity such as an id.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.data.remote.models.RentalAgreementDocumentsItem
import ru.bratanor.respect.databinding.ItemRentalAgreementDocumentsCellBinding

class RentalAgreementDocumentsAdapter(): ListAdapter<RentalAgreementDocumentsItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RentalAgreementDocumentsItem>() {
    /**
     * Without an id, any change to a document makes it a different item, so its row is removed and
     * a new one inserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: RentalAgreementDocumentsItem, newItem: RentalAgreementDocumentsItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Called only for pairs that areItemsTheSame found equal, so with the same test it returns
     * true whenever it is reached.
     */
    override fun areContentsTheSame(oldItem: RentalAgreementDocumentsItem, newItem: RentalAgreementDocumentsItem): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentItemViewHolder {
        return DocumentItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DocumentItemViewHolder).bind(item)
    }

    // The private constructor means holders can be created only through from.
    class DocumentItemViewHolder private constructor(
        private val binding: ItemRentalAgreementDocumentsCellBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(item: RentalAgreementDocumentsItem) {
            binding.apply {
                titleText.text = item.title

                // Opens the document link in an external viewer
                downloadDocumentButton.setOnClickListener {
                    // The url string is parsed as given, and the system chooses which app handles
                    // the view intent.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
                    context.startActivity(intent)
                }
            }

        }

        companion object {
            fun from(parent: ViewGroup): DocumentItemViewHolder {
                val binding = ItemRentalAgreementDocumentsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DocumentItemViewHolder(binding)
            }
        }

    }
}
