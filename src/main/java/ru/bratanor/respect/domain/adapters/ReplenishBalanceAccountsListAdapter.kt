/*
 * Lists accounts for topping up a balance. Each row shows the account name and a subtitle built
 * from its balance. Submitted lists are diffed by id and equals. Holders come from
 * AccountItemViewHolder.from and are bound with the item and the click listener from the
 * constructor. Tapping a row passes its account item to that listener.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemReplenishBalanceAccoutsListRowBinding
import ru.bratanor.respect.domain.models.ReplenishBalanceAccountsListItem

class ReplenishBalanceAccountsListAdapter(
    private val listener: ReplenishBalanceAccountsListAdapterClickListener
) : ListAdapter<ReplenishBalanceAccountsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ReplenishBalanceAccountsListItem>() {
    override fun areItemsTheSame(
        oldItem: ReplenishBalanceAccountsListItem,
        newItem: ReplenishBalanceAccountsListItem
    ): Boolean {
        // Accounts are matched by id, so a balance change rebinds the existing row instead of
        // replacing it.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ReplenishBalanceAccountsListItem,
        newItem: ReplenishBalanceAccountsListItem
    ): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountItemViewHolder {
        return AccountItemViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder creates only AccountItemViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as AccountItemViewHolder).bind(item, listener)
    }

    // The private constructor limits creation to from, which inflates the row binding.
    class AccountItemViewHolder private constructor(
        private val binding: ItemReplenishBalanceAccoutsListRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ReplenishBalanceAccountsListItem,
            listener: ReplenishBalanceAccountsListAdapterClickListener
        ) {
            binding.apply {
                // Context is read from the row on each bind rather than kept in a field.
                val context = root.context
                // Re-set on every bind so a recycled row reports its current account.
                root.setOnClickListener {
                    listener.onClick(item)
                }
                title.text = item.name
                // The balance is the argument of the subtitle format resource.
                subtitle.text =
                    context.getString(R.string.f_replenish_balance_accounts_list_subtitle, item.balance)
            }
        }

        companion object {
            fun from(parent: ViewGroup): AccountItemViewHolder {
                // attachToRoot is false because RecyclerView attaches the row; parent still
                // supplies the layout params.
                val binding = ItemReplenishBalanceAccoutsListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AccountItemViewHolder(binding)
            }
        }
    }
}
