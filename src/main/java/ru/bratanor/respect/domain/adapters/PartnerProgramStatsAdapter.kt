/*
 * Shows partner program statistics as RecyclerView rows, one row per list item. Each row shows a
 * formatted date, the payout amount and four level values. Every number is passed as an argument
 * to its own string resource. ListAdapter diffs each submitted list with DIFF_CALLBACK, which
 * matches rows by date first and then checks full equality.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PartnerProgramStatsItem
import ru.bratanor.respect.databinding.ItemPProgramFullStatsRowBinding
import ru.bratanor.respect.utils.dayWithYearText

class PartnerProgramStatsAdapter :
    ListAdapter<PartnerProgramStatsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatsItemViewHolder =
        StatsItemViewHolder.from(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates StatsItemViewHolder instances.
        val viewHolder = holder as StatsItemViewHolder
        val item = getItem(position)
        viewHolder.bind(item)
    }

    class StatsItemViewHolder private constructor(private val binding: ItemPProgramFullStatsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PartnerProgramStatsItem) {
            // The context is read once from the row root and reused by all five getString calls
            // below.
            val context = binding.root.context
            with(binding) {
                datetime.text = dayWithYearText(item.date)
                // The payout value is only a format argument. The resource pattern decides the
                // surrounding text and how the value is printed.
                income.text =
                    context.getString(
                        R.string.f_p_program_full_stats_income_item,
                        item.partner_program_payouts
                    )
                level1.text =
                    context.getString(R.string.f_p_program_full_stats_level1, item.lvl1)
                level2.text =
                    context.getString(R.string.f_p_program_full_stats_level2, item.lvl2)
                level3.text =
                    context.getString(R.string.f_p_program_full_stats_level3, item.lvl3)
                level4.text =
                    context.getString(R.string.f_p_program_full_stats_level4, item.lvl4)
            }
        }

        companion object {
            /**
             * Inflating with attachToRoot false keeps the parent's layout params while leaving
             * attachment to RecyclerView.
             */
            fun from(parent: ViewGroup): StatsItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPProgramFullStatsRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return StatsItemViewHolder(binding)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PartnerProgramStatsItem>() {
            override fun areItemsTheSame(
                oldItem: PartnerProgramStatsItem,
                newItem: PartnerProgramStatsItem
            ): Boolean {
                // The date alone identifies a row. Two items with equal dates are treated as the
                // same row, and their contents are then compared by areContentsTheSame.
                return oldItem.date == newItem.date
            }

            override fun areContentsTheSame(
                oldItem: PartnerProgramStatsItem,
                newItem: PartnerProgramStatsItem
            ): Boolean {
                // Full equality of the item decides whether a matched row is rebound with new
                // values.
                return oldItem == newItem
            }
        }
    }
}
