/*
 * Lists knowledge base entries, each row showing a title and an icon chosen by the entry type, and
 * hands a tapped entry to a KnowledgeBaseItemClickListener. The adapter creates rows through the
 * holder's from() factory and binds each item together with the listener. DiffUtil matches rows by
 * id and refreshes a row when any of its fields differ.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.KnowledgeBaseItem
import ru.bratanor.respect.databinding.ItemKnowledgeBaseListRowBinding

class KnowledgeBaseListAdapter(private val listener: KnowledgeBaseItemClickListener) :
    ListAdapter<KnowledgeBaseItem, RecyclerView.ViewHolder>(
        object: DiffUtil.ItemCallback<KnowledgeBaseItem>() {
            override fun areItemsTheSame(
                oldItem: KnowledgeBaseItem,
                newItem: KnowledgeBaseItem
            ): Boolean {
                // Rows are matched by id, so an entry with the same id but changed fields is
                // rebound in place rather than replaced.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: KnowledgeBaseItem,
                newItem: KnowledgeBaseItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeBaseItemViewHolder {
        return KnowledgeBaseItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        (holder as KnowledgeBaseItemViewHolder).bind(currentItem, listener)
    }

    // The private constructor leaves from() as the only way to build a holder. It inflates with
    // attachToRoot false because RecyclerView attaches the row itself.
    class KnowledgeBaseItemViewHolder private constructor(
        private val binding: ItemKnowledgeBaseListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        companion object {
            fun from(parent: ViewGroup): KnowledgeBaseItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemKnowledgeBaseListRowBinding.inflate(inflater, parent, false)
                return KnowledgeBaseItemViewHolder(binding)
            }
        }

        fun bind(knowledgeBase: KnowledgeBaseItem, listener: KnowledgeBaseItemClickListener) {
            binding.root.setOnClickListener {
                listener.onClick(knowledgeBase)
            }
            // Each branch sets visibility explicitly because holders are recycled; any type other
            // than category or article hides the icon.
            when (knowledgeBase.type) {
                "category" -> {
                    binding.typeIcon.isVisible = true
                    binding.typeIcon.setImageResource(R.drawable.ic_knowledge_base_category)
                }
                "article" -> {
                    binding.typeIcon.isVisible = true
                    binding.typeIcon.setImageResource(R.drawable.ic_knowledge_base_article)
                }
                else -> {
                    binding.typeIcon.isVisible = false
                }
            }
            binding.topic.text = knowledgeBase.title
        }
    }

}
