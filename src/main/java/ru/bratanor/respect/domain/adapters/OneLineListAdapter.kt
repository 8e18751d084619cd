/*
 * Shows a list of plain strings, one text row each, and hands the tapped string to a
 * OneLineListAdapterClickListener. Strings are matched by equality for both identity and contents,
 * so changing a string's text makes it a new item rather than an updated one.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.databinding.ItemOneLineListRowBinding

class OneLineListAdapter(private val listener: OneLineListAdapterClickListener) :
    ListAdapter<String, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitleItemViewHolder = TitleItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TitleItemViewHolder).bind(item, listener)
    }

    class TitleItemViewHolder private constructor(
        private val binding: ItemOneLineListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String, listener: OneLineListAdapterClickListener) {
            // The click listener is replaced on each bind, so a recycled row reports its current
            // title.
            binding.root.setOnClickListener {
                listener.onClick(title)
            }
            binding.topic.text = title
        }

        companion object {
            fun from(parent: ViewGroup): TitleItemViewHolder {
                val binding = ItemOneLineListRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TitleItemViewHolder(binding)
            }
        }
    }
}
