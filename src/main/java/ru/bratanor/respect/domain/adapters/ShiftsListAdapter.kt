/*
 * Shows a list of shift summaries in a RecyclerView, filling each row from a ShiftCompact and
 * passing row taps to a ShiftsListItemClickListener. The adapter keeps the type string given at
 * construction and passes it, with the listener, into every bind call, so one adapter instance
 * draws either the "future" or the "past" kind of row. Lists come in through submitList, and
 * DiffUtilCallback matches rows by shift_id so only changed rows are rebound.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ShiftCompact
import ru.bratanor.respect.databinding.ItemShiftsListRowBinding
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.timeDayYearText

class ShiftsListAdapter(
    private val type: String,
    private val listener: ShiftsListItemClickListener
) : ListAdapter<ShiftCompact, RecyclerView.ViewHolder>(DiffUtilCallback()) {

    /**
     * Every position uses the same row layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftItemViewHolder {
        return ShiftItemViewHolder.from(parent)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ShiftItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ShiftItemViewHolder).bind(item, type, listener)
    }

    class ShiftItemViewHolder(private val binding: ItemShiftsListRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * Views are reset on each bind because holders are recycled between shifts, and a view
         * left untouched could keep the previous shift's text or visibility.
         */
        fun bind(item: ShiftCompact, type: String, listener: ShiftsListItemClickListener) {
            binding.root.setOnClickListener { listener.onClick(item) }
            binding.datetime.text = timeDayYearText(item.start)
            binding.carName.text = getCarName(item.car)
            binding.carNumber.text = getCarNumber(item.car)
            binding.duration.text = item.duration
            // Duration uses GONE so the row collapses when there is no value, while tariff and
            // income below use INVISIBLE and keep their space.
            if (item.duration.isNullOrEmpty()) {
                binding.duration.visibility = View.GONE
                binding.durationLabel.visibility = View.GONE
            } else {
                binding.duration.visibility = View.VISIBLE
                binding.durationLabel.visibility = View.VISIBLE
            }
            // Only "future" fills the tariff views and only "past" fills the income views. For any
            // other type neither group is touched and it keeps its layout defaults.
            when (type) {
                "future" -> {
                    binding.tariff.text = item.tariff_name
                    if (item.tariff_name.isNullOrEmpty()) {
                        binding.tariff.visibility = View.INVISIBLE
                        binding.tariffLabel.visibility = View.INVISIBLE
                    } else {
                        binding.tariff.visibility = View.VISIBLE
                        binding.tariffLabel.visibility = View.VISIBLE
                    }
                }
                "past" -> {
                    binding.income.text = context.getString(R.string.ruble_sum_value, item.income)
                    if (item.income.isNullOrEmpty()) {
                        binding.income.visibility = View.INVISIBLE
                        binding.incomeLabel.visibility = View.INVISIBLE
                    } else {
                        binding.income.visibility = View.VISIBLE
                        binding.incomeLabel.visibility = View.VISIBLE
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ShiftItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemShiftsListRowBinding.inflate(layoutInflater, parent, false)

                return ShiftItemViewHolder(binding)
            }
        }
    }
}

private class DiffUtilCallback : DiffUtil.ItemCallback<ShiftCompact>() {

    override fun areItemsTheSame(oldItem: ShiftCompact, newItem: ShiftCompact): Boolean {
        // Rows with the same shift_id count as the same item, so a changed shift is updated in
        // place rather than removed and inserted again.
        return oldItem.shift_id == newItem.shift_id
    }

    override fun areContentsTheSame(oldItem: ShiftCompact, newItem: ShiftCompact): Boolean {
        return oldItem == newItem
    }
}
