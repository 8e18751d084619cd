/*
 * Shows regular payments in a RecyclerView. Each row has amounts, account, type, period,
 * description, an optional limit and a status badge styled by status code. Submitted lists are
 * diffed by the ListAdapter through the callback below, so only rows whose item changed are
 * rebound. onCreateViewHolder inflates a row through RegularPaymentViewHolder.from, and
 * onBindViewHolder hands the item at that position and the constructor's listener to bind. Tapping
 * a row passes its item to the RegularPaymentsAdapterListener.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.RegularPaymentsListItem
import ru.bratanor.respect.databinding.ItemRegularPaymentsRowBinding

/**
 * Lists regular payments. There is one row layout, so every holder is a RegularPaymentViewHolder.
 */
class RegularPaymentsAdapter(
    private val listener: RegularPaymentsAdapterListener
) : ListAdapter<RegularPaymentsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RegularPaymentsListItem>() {
    /**
     * Rows are matched by id, so a payment whose fields change but whose id stays the same is
     * rebound in place rather than removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: RegularPaymentsListItem, newItem: RegularPaymentsListItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Relies on the item's equals; a matched row is rebound only when this returns false.
     */
    override fun areContentsTheSame(oldItem: RegularPaymentsListItem, newItem: RegularPaymentsListItem): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularPaymentViewHolder {
         return RegularPaymentViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder creates only RegularPaymentViewHolder; adding
    // another view type would need a matching check here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as RegularPaymentViewHolder).bind(item, listener)
    }

    class RegularPaymentViewHolder(
        private val binding: ItemRegularPaymentsRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the inflated row and reused for every string, drawable and colour lookup
         * in bind.
         */
        private val context: Context = binding.root.context

        fun bind(
            item: RegularPaymentsListItem,
            listener: RegularPaymentsAdapterListener,
        ) {
            binding.apply {
                // Set again on every bind so that a recycled row reports the item it now shows,
                // not the one it was first bound to.
                root.setOnClickListener {
                    listener.onClick(item)
                }
                // amount, amount_current and amount_limit all go through the same ruble_sum_value
                // format resource.
                amount.text = context.getString(R.string.ruble_sum_value, item.amount)
                account.text = item.account
                type.text = item.type
                period.text = item.period
                description.text = item.description
                statusText.text = item.status
                overall.text = context.getString(R.string.ruble_sum_value, item.amount_current)
                // Both branches set visibility because holders are reused: a row hidden for a null
                // limit must be shown again when it is rebound to an item that has one.
                if (item.amount_limit == null) {
                    limitContainer.visibility = View.GONE
                } else {
                    limitContainer.visibility = View.VISIBLE
                    limit.text = context.getString(R.string.ruble_sum_value, item.amount_limit)
                }
                // Status badge colours: 1 - active, 5 - paused, 7 - completed
                when (item.status_code) {
                    // Codes other than 1, 5 and 7 match no branch, so the badge keeps the
                    // background and text colour it already had, which on a recycled row come from
                    // an earlier item.
                    1 -> {
                        statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_regular_payments_active_bg)
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.f_regular_payments_active_text))
                    }
                    5 -> {
                        statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_regular_payments_paused_bg)
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.f_regular_payments_paused_text))
                    }
                    7 -> {
                        statusBackground.background = ContextCompat.getDrawable(context, R.drawable.f_regular_payments_completed_bg)
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.f_regular_payments_completed_text))
                    }
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself; parent is still
             * passed so the layout params are resolved.
             */
            fun from(parent: ViewGroup): RegularPaymentViewHolder {
                val binding = ItemRegularPaymentsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RegularPaymentViewHolder(binding)
            }
        }

    }
}
