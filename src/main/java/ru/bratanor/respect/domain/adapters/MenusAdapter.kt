/*
 * Renders menu entries as rows with a title, an icon picked from the entry id and an optional
 * count badge, and passes tapped entries to a MenuItemListener. Rows come from the holder's from()
 * factory and are filled in by bind. DiffUtil matches entries by id and rebinds a row when any of
 * its fields change.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.MenuItem
import ru.bratanor.respect.databinding.ItemMenuRowBinding

class MenusAdapter(private val listener: MenuItemListener) :
    ListAdapter<MenuItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<MenuItem>() {
            /**
             * Identity by id and content by equality let a changed badge or title update the
             * existing row instead of replacing it.
             */
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
                return oldItem == newItem
            }

        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMenuViewHolder {
        return ItemMenuViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ItemMenuViewHolder).bind(item, listener)
    }

    // Only from() can create a holder. It inflates without attaching because RecyclerView adds the
    // row to the list itself.
    class ItemMenuViewHolder private constructor(
        private val binding: ItemMenuRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ItemMenuViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemMenuRowBinding.inflate(inflater, parent, false)
                return ItemMenuViewHolder(binding)
            }
        }

        fun bind(menu: MenuItem, listener: MenuItemListener) {
            binding.root.setOnClickListener {
                listener.onClick(menu)
            }
            // A null badge counts as 0, so the badge shows only for positive counts: a badge of 3
            // shows "3", while 0 or null hides it.
            binding.badgeLayout.isVisible = (menu.badge ?: 0) > 0
            // The text is set even when the badge is hidden; a null badge gives an empty string.
            binding.badge.text = menu.badge?.toString() ?: ""
            binding.menuText.text = menu.title
            // Ids not listed fall back to the web version icon. Waybills and checkup share the
            // same car inspection icon.
            val iconResId = when (menu.id) {
                "waybills" -> {
                    R.drawable.ic_menu_car_inspection
                }
                "rental_agreement" -> R.drawable.ic_menu_rental_agreement
                "payments" -> R.drawable.ic_menu_topup_history
                "news" -> R.drawable.ic_menu_news
                "auto_registration" -> R.drawable.ic_menu_auto_reg_new
                "security_settings" -> R.drawable.ic_menu_security_settings
                "chats" -> R.drawable.ic_menu_chats
                "bind_car" -> R.drawable.ic_menu_change_car
                "trips" -> R.drawable.ic_menu_trips
                "cars_overspeed_list" -> R.drawable.ic_menu_over_speed_list
                "penalty" -> R.drawable.ic_menu_penalty
                "regular_transactions" -> R.drawable.ic_menu_regular_payments
                "photo_control" -> R.drawable.ic_menu_photocontrol
                "checkup" -> R.drawable.ic_menu_car_inspection
                "shifts" -> R.drawable.ic_menu_shifts
                "profile_settings" -> R.drawable.ic_menu_profile_settings
                "partner_program" -> R.drawable.ic_menu_partner_program
                "payout_settings" -> R.drawable.ic_menu_payout_settings
                "payout_history" -> R.drawable.ic_menu_payout_list
                "knowledge_base" -> R.drawable.ic_menu_knowledge_base
                "requisites_list" -> R.drawable.ic_menu_requisites_list
                "contacts" -> R.drawable.ic_menu_contacs
                "tops" -> R.drawable.ic_menu_tops
                "transactions" -> R.drawable.ic_menu_transactions
                else -> R.drawable.ic_menu_web_version
            }
            // The icon is set on every bind, so a recycled row never keeps the previous entry's
            // icon.
            binding.menuIcon.setImageResource(iconResId)
        }

    }
}
