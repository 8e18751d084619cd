/*
 * Shows a user's accounts as RecyclerView rows. Rows can carry a navigation arrow, and bonus and
 * other account types get different amount formats. Callers pass a list to
 * submitWithAllowNavigation, which stores the navigation flag and then hands the list to
 * ListAdapter's differ. Every later bind reads that shared flag. AccountViewHolder.from inflates
 * each row, and bind picks visibility, text and colours from one UserAccount. The adapter reads
 * the flag again each time a row is bound, so a row keeps its arrow state until it is bound again.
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
import ru.bratanor.respect.data.remote.models.UserAccount
import ru.bratanor.respect.databinding.ItemPUDetailAccountListRowBinding

/**
 * Rows count as the same item when their account type matches. So two lists that each hold one
 * "bonus" account update that row in place rather than removing it and inserting a new one.
 */
class ParkUserDetailAccountsListAdapter :
    ListAdapter<UserAccount, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<UserAccount>() {
            override fun areItemsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    companion object {
        const val BONUS_TYPE = "bonus"
    }

    // This flag is shared by every row and is read on each bind. It stays false until
    // submitWithAllowNavigation sets it.
    private var allowNavigate = false

    fun submitWithAllowNavigation(
        list: List<UserAccount>?,
        allowNavigate: Boolean = false,
        commitCallback: (() -> Unit)?
    ) {
        // The flag is set before submitList so that rows bound during this diff already see the
        // new value.
        this.allowNavigate = allowNavigate
        // ListAdapter expects a Runnable, so the Kotlin lambda is wrapped. A null callback stays
        // null, and no commit notification is requested.
        submitList(list, commitCallback?.let { Runnable { it() } })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever creates AccountViewHolder.
        val holder = holder as AccountViewHolder
        val item = getItem(position)
        holder.bind(item, allowNavigate)
    }

    class AccountViewHolder private constructor(
        private val binding: ItemPUDetailAccountListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            userAccount: UserAccount,
            allowNavigate: Boolean
        ) {
            with(binding) {
                val resources = root.context.resources
                // GONE rather than INVISIBLE, so the row gives up the arrow's space when
                // navigation is off.
                navigationIcon.visibility = if (allowNavigate) View.VISIBLE else View.GONE
                accountName.text = userAccount.name
                // The amount is converted to a double and compared with zero. For example, a limit
                // of "0" or "0.00" gives 0.0, so the limit line is hidden.
                accountLimit.visibility =
                    if (userAccount.limit.toDouble() == 0.0) View.GONE else View.VISIBLE
                accountHold.visibility =
                    if (userAccount.hold.toDouble() == 0.0) View.GONE else View.VISIBLE
                // The blocked line is hidden for a bonus account whatever its amount. It is also
                // hidden for any account whose blocked amount is zero.
                accountBlocked.visibility =
                    if (userAccount.type == BONUS_TYPE || userAccount.blocked.toDouble() == 0.0) View.GONE else View.VISIBLE
                // Bonus accounts use star formats, hide the blocked line and never set its text; other types use
                // ruble formats and fill all four amounts.
                if (userAccount.type == BONUS_TYPE) {
                    accountHold.text =
                        resources.getString(R.string.f_p_u_detail_account_item_hold_star, userAccount.hold)
                            .format()
                    accountBalance.text =
                        resources.getString(
                            R.string.star_sum_value,
                            userAccount.balance
                        )
                            .format()
                    accountLimit.text =
                        resources.getString(
                            R.string.f_p_u_detail_account_item_limit_star,
                            userAccount.limit
                        )
                            .format()
                } else {
                    accountBlocked.text =
                        resources.getString(
                            R.string.f_p_u_detail_account_item_blocked,
                            userAccount.blocked
                        )
                            .format()
                    accountHold.text =
                        resources.getString(R.string.f_p_u_detail_account_item_hold, userAccount.hold)
                            .format()
                    accountBalance.text =
                        resources.getString(R.string.ruble_sum_value, userAccount.balance)
                            .format()
                    accountLimit.text =
                        resources.getString(R.string.f_p_u_detail_account_item_limit, userAccount.limit)
                            .format()
                }
                // Both branches set every colour and the inactive marker. Recycled views would
                // otherwise keep the grey or normal styling of the account they showed before.
                if (!userAccount.active){
                    accountInactive.visibility = View.VISIBLE
                    accountName.setTextColor(ContextCompat.getColor(root.context,R.color.f_p_u_detail_account_item_inactive))
                    accountLimit.setTextColor(ContextCompat.getColor(root.context,R.color.f_p_u_detail_account_item_inactive))
                    accountBalance.setTextColor(ContextCompat.getColor(root.context,R.color.f_p_u_detail_account_item_inactive))
                }
                else{
                    accountInactive.visibility = View.GONE
                    accountName.setTextColor(ContextCompat.getColor(root.context,R.color.f_p_u_detail_account_item_name))
                    accountLimit.setTextColor(ContextCompat.getColor(root.context,R.color.f_p_u_detail_account_item_limit))
                    accountBalance.setTextColor(ContextCompat.getColor(root.context,R.color.f_p_u_detail_account_item_balance))
                }

            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself. The parent is
             * still passed so that the row's layout params are resolved against it.
             */
            fun from(parent: ViewGroup): AccountViewHolder {
                val binding = ItemPUDetailAccountListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AccountViewHolder(binding)
            }
        }

    }
}
