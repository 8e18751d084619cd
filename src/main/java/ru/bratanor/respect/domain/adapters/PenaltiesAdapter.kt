/*
 * Shows penalties in a RecyclerView. PenaltiesAdapter creates a PenaltyViewHolder per row, which
 * binds the car number, status badge, date, UIN, optional source and amount, and passes row taps
 * to a PenaltiesListItemListener. Optional fields set view visibility in both branches, so a
 * recycled row does not keep views shown or hidden for an earlier item. PenaltiesDiffCallback
 * matches rows by penalty_id and rebinds them when the items are not equal.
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
import ru.bratanor.respect.data.remote.models.PenaltiesListItem
import ru.bratanor.respect.databinding.ItemPenaltiesListRowBinding
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.getCarNumber

class PenaltiesAdapter(private val listener: PenaltiesListItemListener)
    : ListAdapter<PenaltiesListItem, RecyclerView.ViewHolder>(PenaltiesDiffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenaltyViewHolder {
        return PenaltyViewHolder.from(parent)
    }

    /**
     * The cast holds because onCreateViewHolder always returns a PenaltyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PenaltyViewHolder).bind(getItem(position), listener)
    }

    class PenaltyViewHolder private constructor(private val binding: ItemPenaltiesListRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * Called again whenever the holder is reused for another item, so the listener is replaced
         * to capture the current penalty.
         */
        fun bind(item: PenaltiesListItem, listener: PenaltiesListItemListener) {
            binding.root.setOnClickListener {
                listener.onClick(item)
            }

            // Whether the car row shows depends on car_id, but its text comes from car_name
            // through getCarNumber.
            if (item.car_id == null) {
                binding.carLayout.visibility = View.GONE
            } else {
                binding.carLayout.visibility = View.VISIBLE
                binding.carText.text = item.car_name.getCarNumber()
            }

            // A null status hides the badge entirely. Otherwise status_id, compared as a string,
            // picks the badge colors: "0" new, "1" simple, "2" to "4" waiting and "5" success.
            if (item.status != null) {
                binding.statusBackground.visibility = View.VISIBLE
                if (item.status_id == "0") {
                    binding.statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_penalties_type_new_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_penalties_type_new_text))
                } else if (item.status_id == "1") {
                    binding.statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_penalties_type_simple_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_penalties_type_simple_text))
                } else if (item.status_id == "2" || item.status_id == "3" || item.status_id == "4") {
                    binding.statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_penalties_type_waiting_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_penalties_type_waiting_text))
                } else if (item.status_id == "5") {
                    binding.statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_penalties_type_success_bg)
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_penalties_type_success_text))
                }

                binding.statusText.text = item.status
            } else {
                binding.statusBackground.visibility = View.GONE
            }

            // Both values are inserted into format strings; the date is formatted with
            // dateTimeFull first.
            binding.createdDate.text = context.getString(R.string.f_penalties_date_text, item.dateTime.dateTimeFull())
            binding.uinText.text = context.getString(R.string.f_penalties_uin_text, item.uin)

            // The label and the value are shown or hidden together, so a missing source leaves no
            // empty label.
            if (item.source != null) {
                binding.sourceLabel.visibility = View.VISIBLE
                binding.sourceText.visibility = View.VISIBLE
                binding.sourceText.text = item.source
            } else {
                binding.sourceLabel.visibility = View.GONE
                binding.sourceText.visibility = View.GONE
            }

            binding.amountText.text = context.getString(R.string.ruble_sum_value, item.amount)
        }

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
             */
            fun from(parent: ViewGroup) : PenaltyViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPenaltiesListRowBinding.inflate(layoutInflater, parent, false)
                return PenaltyViewHolder(binding)
            }
        }
    }
}

/**
 * penalty_id identifies a row across updates, and equals decides whether that row must be rebound.
 */
private object PenaltiesDiffCallback: DiffUtil.ItemCallback<PenaltiesListItem>() {
    override fun areItemsTheSame(
        oldItem: PenaltiesListItem,
        newItem: PenaltiesListItem
    ): Boolean {
        return oldItem.penalty_id == newItem.penalty_id
    }

    override fun areContentsTheSame(
        oldItem: PenaltiesListItem,
        newItem: PenaltiesListItem
    ): Boolean {
        return oldItem == newItem
    }

}
