/*
 * Shows top-up history entries as RecyclerView rows, each with a payment-method title, an optional
 * account name, a ruble amount, a full date-time and a status badge. ListAdapter diffs each
 * submitted list with DiffUtil: rows are matched by payoutId, and a row is redrawn when its old
 * and new items are unequal. onCreateViewHolder inflates a row through the holder's from factory.
 * onBindViewHolder then passes the item and the adapter's click callback to bind. The callback
 * fires from the receipt area, but only for a successful entry whose receipt url is non-empty.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.TopupHistoryResponseItem
import ru.bratanor.respect.databinding.ItemTopupHistoryRowBinding
import ru.bratanor.respect.utils.dateTimeFull

/**
 * urlClickListener is held by the adapter and handed to every bind call. It receives the whole
 * item, so the caller reads the receipt url from it.
 */
class TopupHistoryAdapter(
    private val urlClickListener: (TopupHistoryResponseItem) -> Unit
) : ListAdapter<TopupHistoryResponseItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<TopupHistoryResponseItem>() {
        /**
         * Two items with the same payoutId count as one row, so a status change on the same payout
         * updates that row in place instead of removing and inserting it.
         */
        override fun areItemsTheSame(
            oldItem: TopupHistoryResponseItem,
            newItem: TopupHistoryResponseItem
        ): Boolean = oldItem.payoutId == newItem.payoutId

        /**
         * Relies on the item type's equals; a false result makes DiffUtil rebind the row with the
         * new item.
         */
        override fun areContentsTheSame(
            oldItem: TopupHistoryResponseItem,
            newItem: TopupHistoryResponseItem
        ): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopupItemViewHolder =
        TopupItemViewHolder.from(parent)

    // The cast holds because onCreateViewHolder only creates TopupItemViewHolder instances.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as TopupItemViewHolder).bind(getItem(position), urlClickListener)

    class TopupItemViewHolder(
        private val binding: ItemTopupHistoryRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(
            item: TopupHistoryResponseItem,
            urlClickListener: (TopupHistoryResponseItem) -> Unit
        ) {
            // The listener is replaced on every bind, so a recycled row always calls back with the
            // item it currently shows. A tap on a WAITING or ERROR row, or on a SUCCESS row with a
            // null or empty url, does nothing.
            binding.receiptContainer.setOnClickListener {
                if (item.status == "SUCCESS" && !item.receipt.url.isNullOrEmpty()) {
                    urlClickListener(item)
                }
            }

            // Any paymentType other than "sbp" gets the card label. Example: "sbp" with
            // accountName "Main" gives the sbp label followed by "  ·  Main"; a null or empty
            // accountName adds nothing.
            binding.title.text = (
                if (item.paymentType == "sbp") {
                    context.getString(R.string.f_topup_history_item_sbp)
                } else {
                    context.getString(R.string.f_topup_history_item_card)
                }
            ) + item.accountName?.takeIf { it.isNotEmpty() }?.let { accountName ->
                "  ·  $accountName"
            }.orEmpty()

            // The amount is passed as the format argument of ruble_sum_value, so the string
            // resource decides where the ruble sign goes.
            binding.amount.text = context.getString(R.string.ruble_sum_value, item.amount)
            binding.datetime.text = dateTimeFull(item.dateTime)

            // Each branch sets the badge background, icon, colour and text, plus the visibility of
            // the error text and receipt area. This way a reused holder does not keep styling from
            // the previous item's status. A status outside these three strings matches no branch,
            // so none of these views are touched.
            when (item.status) {
                "WAITING" -> {
                    binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_waiting_bg)
                    binding.statusIcon.setImageResource(R.drawable.ic_payout_waiting)
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_payouts_status_waiting)
                    )
                    binding.statusText.text = context.getString(R.string.f_payouts_status_waiting)

                    binding.errorText.isVisible = false
                    binding.receiptContainer.isVisible = true
                    binding.receiptContainer.setBackgroundResource(R.drawable.f_topup_history_item_waiting_bg)

                    binding.receiptIcon.imageTintList =
                        ContextCompat.getColorStateList(context, R.color.f_topup_history_item_waiting_content)
                    binding.receiptText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_topup_history_item_waiting_content)
                    )
                    binding.receiptText.text = context.getString(R.string.f_topup_history_item_receipt_waiting)
                }

                "SUCCESS" -> {
                    binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_success_bg)
                    binding.statusIcon.setImageResource(R.drawable.ic_payout_success)
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_payouts_status_success)
                    )
                    binding.statusText.text = context.getString(R.string.f_payouts_status_success)

                    binding.errorText.isVisible = false
                    binding.receiptContainer.isVisible = true
                    binding.receiptContainer.setBackgroundResource(R.drawable.f_topup_history_item_success_bg)

                    binding.receiptIcon.imageTintList =
                        ContextCompat.getColorStateList(context, R.color.f_topup_history_item_success_content)
                    binding.receiptText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_topup_history_item_success_content)
                    )
                    binding.receiptText.text = context.getString(R.string.f_topup_history_item_receipt_success)
                }

                "ERROR" -> {
                    binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_error_bg)
                    binding.statusIcon.setImageResource(R.drawable.ic_payout_error)
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_payouts_status_error)
                    )
                    binding.statusText.text = context.getString(R.string.f_payouts_status_error)

                    // The receipt area is hidden for errors, and the server's errorText is shown
                    // in its place.
                    binding.receiptContainer.isVisible = false
                    binding.errorText.isVisible = true
                    binding.errorText.text = item.errorText
                }
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the row view itself
             * when it lays out the holder.
             */
            fun from(parent: ViewGroup): TopupItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemTopupHistoryRowBinding.inflate(inflater, parent, false)
                return TopupItemViewHolder(binding)
            }
        }
    }
}
