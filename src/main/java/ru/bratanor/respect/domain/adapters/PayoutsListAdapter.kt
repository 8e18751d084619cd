/*
 * Shows a list of payouts in a RecyclerView. ListAdapter hands each item to a PayoutViewHolder,
 * which fills one row with the id, date, a payout method label, the amount and a status badge. Row
 * taps go to the PayoutsListItemListener given to the adapter. PayoutsDiffCallback drives
 * ListAdapter's list updates: rows are matched by id and rebound only when old and new items are
 * not equal.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PayoutsListItem
import ru.bratanor.respect.databinding.ItemPayoutListRowBinding
import ru.bratanor.respect.utils.timeWithDayAnotherFormat

class PayoutsListAdapter(private val listener: PayoutsListItemListener)
    : ListAdapter<PayoutsListItem, RecyclerView.ViewHolder>(PayoutsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutViewHolder {
        return PayoutViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a PayoutViewHolder for every view
        // type.
        val viewHolder = holder as PayoutViewHolder
        val payout = getItem(position)
        viewHolder.bind(payout, listener)
    }

    /**
     * The constructor is private, so holders are made only through from(), which inflates the row
     * layout.
     */
    class PayoutViewHolder private constructor(private val binding: ItemPayoutListRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the row view and reused for string and color lookups on every bind.
         */
        private val context = binding.root.context

        /**
         * Runs each time a row is bound, including when a recycled holder gets another payout. The
         * click listener and every text are therefore set again, so the listener captures the
         * current payout.
         */
        fun bind(payout: PayoutsListItem, listener: PayoutsListItemListener) {
            binding.root.setOnClickListener {
                listener.onClick(payout)
            }
            binding.payoutId.text = context.getString(R.string.f_payouts_id, payout.id)
            binding.datetime.text = payout.created.timeWithDayAnotherFormat()

            binding.method.text = payout.method

            // Maps the raw method code to a localized label. An unknown code such as "crypto"
            // leaves the field empty.
            binding.method.text = when (payout.method) {
                "card" -> context.getString(R.string.f_payouts_method_card)
                "bank" -> context.getString(R.string.f_payouts_method_bank)
                "sbp" -> context.getString(R.string.f_payouts_method_sbp)
                "qiwi" -> context.getString(R.string.f_payouts_method_qiwi)
                else -> ""
            }

            binding.amount.text = context.getString(R.string.ruble_sum_value, payout.amount_result)

            // The coded badge needs both the numeric code and its text. If either is missing, the
            // row falls back to the plain status string with the error style.
            if (payout.status_code != null && payout.status_text != null) {

                binding.statusText.text = payout.status_text

                // Each branch calls one set*Status helper, which sets background, icon and text
                // color together, so a recycled row does not keep the previous payout's style.
                // Code 4 gives the waiting style and 7 gives success. Any code outside 0 to 7,
                // such as 9, falls to the error style.
                when (payout.status_code) {
                    0, 1, 3, 4 -> {
                        setWaitingStatus()
                    }
                    2, 5, 6 -> {
                        setErrorStatus()
                    }
                    7 -> {
                        setSuccessStatus()
                    }
                    else -> {
                        setErrorStatus()
                    }
                }
            } else {
                binding.statusText.text = payout.status
                setErrorStatus()
            }
        }

        private fun setErrorStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_error_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_error)
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_payouts_status_error))
        }

        private fun setWaitingStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_waiting_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_waiting)
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_payouts_status_waiting))
        }

        private fun setSuccessStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_success_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_success)
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_payouts_status_success))
        }

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
             */
            fun from(parent: ViewGroup) : PayoutViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPayoutListRowBinding.inflate(layoutInflater, parent, false)
                return PayoutViewHolder(binding)
            }
        }
    }
}

/**
 * Rows with the same id count as the same payout. areContentsTheSame then uses equals, so a payout
 * whose status changes keeps its row and is only rebound.
 */
private object PayoutsDiffCallback: DiffUtil.ItemCallback<PayoutsListItem>() {
    override fun areItemsTheSame(
        oldItem: PayoutsListItem,
        newItem: PayoutsListItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: PayoutsListItem,
        newItem: PayoutsListItem
    ): Boolean {
        return oldItem == newItem
    }

}
