/*
 * Shows the parks a user belongs to as clickable RecyclerView rows. Each row has a photo, park and
 * user names, a role and a ruble balance. ParksListAdapter takes a click listener when it is built
 * and passes it to every holder on bind. A tap on a row returns that row's ParksListItem through
 * the listener. Admin roles are picked out by matching text in the role name and get their own
 * colour and icon.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ParksListItem
import ru.bratanor.respect.databinding.ItemParksListRowBinding
import ru.bratanor.respect.utils.loadImageNetwork

class ParksListAdapter(
    private val listener: ParksListItemClickListener
) :
    ListAdapter<ParksListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ParksListItem>() {
            /**
             * One row stands for one user in one cabinet, so both ids must match. The same user in
             * two parks gives two separate items.
             */
            override fun areItemsTheSame(oldItem: ParksListItem, newItem: ParksListItem): Boolean {
                return oldItem.user_id == newItem.user_id && oldItem.cabinet_id == newItem.cabinet_id
            }

            override fun areContentsTheSame(oldItem: ParksListItem, newItem: ParksListItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParksListItemViewHolder {
        return ParksListItemViewHolder.from(parent = parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever creates
        // ParksListItemViewHolder.
        val holder = holder as ParksListItemViewHolder
        val item = getItem(position)
        holder.bind(item = item, listener = listener)
    }

    class ParksListItemViewHolder private constructor(
        private val binding: ItemParksListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is taken once from the inflated row and reused for colours, drawables and
         * strings on every bind.
         */
        private val context: Context = binding.root.context
        fun bind(
            item: ParksListItem,
            listener: ParksListItemClickListener
        ) {
            with(binding) {
                // The listener is set again on each bind, so a recycled row reports the item it
                // shows now, not an earlier one.
                root.setOnClickListener { listener.onClick(item) }
                userProfileImage.loadImageNetwork(item.user_photo)
                parkName.text = item.cabinet_name
                userName.text = item.user_name
                roleName.text = item.user_role_name
                // The role name is matched as a case-insensitive substring in either language. For
                // example, "Главный администратор" contains "Администратор" when case is ignored,
                // so it gets the admin colour and icon.
                if (item.user_role_name.contains("Администратор", true) || item.user_role_name.contains("Administrator", true)) {
                    roleName.setTextColor(ContextCompat.getColor(context, R.color.f_p_list_role_admin))
                    userRoleIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.f_p_list_ic_user_role_admin))
                } else {
                    roleName.setTextColor(ContextCompat.getColor(context, R.color.f_p_list_role_user))
                    userRoleIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.f_p_list_ic_user_role_user))
                }
                balanceText.text = context.getString(R.string.ruble_sum_value, item.balance).format()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ParksListItemViewHolder {
                return ParksListItemViewHolder(
                    ItemParksListRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false)
                )
            }
        }
    }
}
