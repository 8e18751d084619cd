/*
 * Shows a penalty's log entries, each as a date and a description, with no click handling.
 * PenaltyLogsAdapter creates a LogViewHolder per row. PenaltyLogsDiffCallback compares whole items
 * for both identity and content.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.data.remote.models.PenaltyDetailLogItem
import ru.bratanor.respect.databinding.ItemPenaltyLogsRowBinding
import ru.bratanor.respect.utils.dayWithYearText
import ru.bratanor.respect.utils.setHtmlText

class PenaltyLogsAdapter : ListAdapter<PenaltyDetailLogItem, RecyclerView.ViewHolder>(PenaltyLogsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        return LogViewHolder.from(parent)
    }

    /**
     * The cast holds because onCreateViewHolder returns only LogViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LogViewHolder).bind(getItem(position))
    }

    class LogViewHolder private constructor(private val binding: ItemPenaltyLogsRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets both fields on every bind, so a reused row shows only this entry; the description
         * goes through setHtmlText instead of plain text assignment.
         */
        fun bind(item: PenaltyDetailLogItem) {
            binding.datetime.text = item.dateTime.dayWithYearText()
            binding.comment.setHtmlText(item.description)
        }

        companion object {
            fun from(parent: ViewGroup) : LogViewHolder {
                // Inflates with attachToRoot false, because RecyclerView attaches the row view
                // itself.
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPenaltyLogsRowBinding.inflate(layoutInflater, parent, false)
                return LogViewHolder(binding)
            }
        }
    }
}

/**
 * Identity here is full equality, so an entry whose fields change counts as one item removed and
 * another inserted, not an update. areContentsTheSame is reached only for items already found
 * equal, so it returns true for them.
 */
private object PenaltyLogsDiffCallback: DiffUtil.ItemCallback<PenaltyDetailLogItem>() {
    override fun areItemsTheSame(
        oldItem: PenaltyDetailLogItem,
        newItem: PenaltyDetailLogItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PenaltyDetailLogItem,
        newItem: PenaltyDetailLogItem
    ): Boolean {
        return oldItem == newItem
    }

}
