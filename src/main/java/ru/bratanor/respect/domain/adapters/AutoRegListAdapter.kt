/*
 * Shows auto-registration application items in a RecyclerView, diffing submitted lists by
 * application id and by full equality. onCreateViewHolder builds each row through the holder's
 * from factory, and onBindViewHolder passes the item at that position, together with the shared
 * click listener, to bind. bind fills the text fields, shows or hides the processed-time row,
 * picks a logo from the aggregator string and styles the status block from the status id.
 * Visibility and status styling are set on every branch, so a recycled row does not carry over
 * values from the item it showed before.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.AutoRegListItem
import ru.bratanor.respect.databinding.ItemAutoRegListRowBinding
import ru.bratanor.respect.utils.dateTimeFull

/**
 * The listener is kept for the adapter's whole life and passed to every bind, so every row reports
 * clicks to the same handler.
 */
class AutoRegListAdapter(private val listener: AutoRegListItemClickListener) : ListAdapter<AutoRegListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<AutoRegListItem>() {
        override fun areItemsTheSame(oldItem: AutoRegListItem, newItem: AutoRegListItem): Boolean {
            // Rows are matched across lists by application_id alone, so an item whose id stays the
            // same but whose status changes is treated as the same row and rebound in place rather
            // than removed and reinserted.
            return oldItem.application_id == newItem.application_id
        }

        override fun areContentsTheSame(oldItem: AutoRegListItem, newItem: AutoRegListItem): Boolean {
            // This uses equals, so any differing field makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoRegListItemViewHolder {
        return AutoRegListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates
        // AutoRegListItemViewHolder.
        val item = getItem(position)
        (holder as AutoRegListItemViewHolder).bind(item, listener)
    }

    class AutoRegListItemViewHolder private constructor (private val binding: ItemAutoRegListRowBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AutoRegListItem, listener: AutoRegListItemClickListener) {
            val context = binding.root.context
            // The click handler is replaced on every bind, so it captures the item shown now and
            // not one from an earlier use of this recycled holder.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }
            binding.statusText.text = item.status_text
            binding.createdText.text = dateTimeFull(item.created_at)
            // Both branches set visibility because holders are reused; if only one case changed
            // it, a processed time from a previous item could stay visible.
            if (item.success_dateTime != null) {
                binding.processedLabel.visibility = View.VISIBLE
                binding.processedText.visibility = View.VISIBLE
                binding.processedText.text = dateTimeFull(item.success_dateTime)
            } else {
                binding.processedLabel.visibility = View.GONE
                binding.processedText.visibility = View.GONE
            }
            // Matching is exact and case-sensitive; a value outside these eight strings sets no
            // image, so the view keeps whatever it showed before.
            when (item.aggregator) {
                "didi" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_didi_rounded_square)
                "bolt" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_bolt_rounded_square)
                "yandex" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_yandex_rounded_square)
                "yamiyami" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_yamiyami_rounded_square)
                "taxovichkof" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_taxovichkof_rounded_square)
                "citymobil" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_citymobil_rounded_square)
                "gett" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_gett_rounded_square)
                "dostavista" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_dostavista_rouded_square)
            }
            // status_id is compared as a string: "0" and "9" get their own styles, and any other
            // value, for example "1", takes the success style.
            when (item.status_id) {
                "0" -> {
                    // ждём
                    binding.statusLayout.setBackgroundResource(R.drawable.f_auto_reg_list_item_waiting_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_auto_reg_list_item_waiting))
                    binding.statusIcon.setImageResource(R.drawable.ic_auto_reg_list_item_waiting)
                }
                "9" -> {
                    // ошибка
                    binding.statusLayout.setBackgroundResource(R.drawable.f_auto_reg_list_item_failed_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_auto_reg_list_item_failed))
                    binding.statusIcon.setImageResource(R.drawable.ic_auto_reg_list_item_failed)
                }
                else -> {
                    // все остальные - успешные
                    binding.statusLayout.setBackgroundResource(R.drawable.f_auto_reg_list_item_success_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_auto_reg_list_item_success))
                    binding.statusIcon.setImageResource(R.drawable.ic_auto_reg_list_item_success)
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself; the constructor
             * is private, so holders are made only here.
             */
            fun from(parent: ViewGroup): AutoRegListItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAutoRegListRowBinding.inflate(layoutInflater, parent, false)
                return AutoRegListItemViewHolder(binding)
            }
        }
    }

}
