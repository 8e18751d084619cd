/*
 * Lists payout settings entries and highlights the one whose id equals the selectedId fixed at
 * construction. Each row shows a name and an HTML description. It also has an icon chosen by the
 * item's own type, which is visible only when the adapter's type is "method". Tapping a row
 * restyles it as selected and passes its item to PayoutSettingsItemListener. While binding, the
 * adapter records in selectedPosition the position where the preselected id appears.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemPayoutSettingsListRowBinding
import ru.bratanor.respect.domain.models.PayoutSettingsItem
import ru.bratanor.respect.utils.setHtmlText

class PayoutSettingsListAdapter(
    private val selectedId: String?,
    private val type: String,
    private val listener: PayoutSettingsItemListener,
) :
    ListAdapter<PayoutSettingsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts at NO_POSITION and changes only in onBindViewHolder when the bound item's id equals
     * selectedId. It keeps its starting value until that row has been bound at least once, and it
     * is not reset when other rows bind.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        PayoutSettingsViewHolder.from(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only returns PayoutSettingsViewHolder.
        val viewHolder = holder as PayoutSettingsViewHolder
        val item = getItem(position)
        viewHolder.bind(item, type, listener, selectedId)
        // This compares the same item fetched above. When it matches, the current position is
        // stored for callers reading selectedPosition.
        if (selectedId == getItem(position).id) {
            selectedPosition = position
        }
    }

    class PayoutSettingsViewHolder private constructor(val binding: ItemPayoutSettingsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the row root when the holder is created, then used by the color lookups in
         * setSelected and unSelect.
         */
        private val context = binding.root.context
        fun bind(
            item: PayoutSettingsItem,
            type: String,
            listener: PayoutSettingsItemListener,
            selectedId: String?
        ) {
            binding.titleText.text = item.name
            binding.description.setHtmlText(item.description)
            // Visibility depends on the adapter-wide type, while the image below depends on each
            // item's type. Any item type not listed, such as "paypal", falls back to the bank
            // icon.
            binding.titleIcon.visibility = if (type == "method") View.VISIBLE else View.GONE
            binding.titleIcon.setImageResource(
                when (item.type) {
                    "bank" -> R.drawable.ic_payout_settings_bank
                    "sbp" -> R.drawable.ic_payout_settings_sbp
                    "card" -> R.drawable.ic_payout_settings_card
                    "qiwi" -> R.drawable.ic_payout_settings_qiwi
                    else -> R.drawable.ic_payout_settings_bank
                }
            )
            // Both branches restyle the whole row because recycled holders keep the colors,
            // background and tint of the item bound before.
            if (selectedId == item.id) {
                setSelected()
            } else {
                unSelect()
            }
            // The listener is set again on each bind, so a tap always reports the item currently
            // bound. setSelected runs before the callback and restyles only this row.
            binding.payoutSettingsContainer.setOnClickListener {
                setSelected()
                listener.onClick(item)
            }
        }

        private fun setSelected() {
            with(binding) {
                titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.layout_payout_settings_list_item_title_selected
                    )
                )
                description.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.layout_payout_settings_list_item_description_selected
                    )
                )
                payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)
                // The icon is tinted with the same color as the title. DrawableCompat.wrap returns
                // a drawable that DrawableCompat.setTint can tint on every API level it supports.
                DrawableCompat.setTint(
                    DrawableCompat.wrap(titleIcon.drawable),
                    ContextCompat.getColor(
                        context,
                        R.color.layout_payout_settings_list_item_title_selected
                    )
                )
            }
        }

        private fun unSelect() {
            with(binding) {
                titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.layout_payout_settings_list_item_title_not_selected
                    )
                )
                description.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.layout_payout_settings_list_item_description_not_selected
                    )
                )
                // Setting the background to null removes the selected background drawable and
                // leaves the row with no background at all.
                payoutSettingsContainer.background = null
                DrawableCompat.setTint(
                    DrawableCompat.wrap(titleIcon.drawable),
                    ContextCompat.getColor(
                        context,
                        R.color.layout_payout_settings_list_item_title_not_selected
                    )
                )
            }
        }

        companion object {
            /**
             * Inflating with attachToRoot false keeps the parent's layout params while
             * RecyclerView attaches the row.
             */
            fun from(parent: ViewGroup): PayoutSettingsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPayoutSettingsListRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return PayoutSettingsViewHolder(binding)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PayoutSettingsItem> =
            object : DiffUtil.ItemCallback<PayoutSettingsItem>() {
                override fun areItemsTheSame(
                    oldItem: PayoutSettingsItem,
                    newItem: PayoutSettingsItem
                ): Boolean {
                    // The id alone identifies a row across list updates, matching how
                    // onBindViewHolder and bind compare ids with selectedId.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PayoutSettingsItem,
                    newItem: PayoutSettingsItem
                ): Boolean {
                    // Equality of the whole item decides whether a matched row is rebound with new
                    // text, icon and selection styling.
                    return oldItem == newItem
                }
            }
    }
}
