/*
 * Shows fuel entries as grid cells whose width is a quarter of the screen minus a fixed margin,
 * with one cell marked as selected. The adapter passes each item, its position and the stored
 * selected position into FuelViewHolder.bind. That method sizes the cell, picks the selected or
 * normal look, fills in the price and name, and sends clicks to the listener with the item and its
 * position.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemFuelsListRowBinding
import ru.bratanor.respect.domain.models.FuelInfoDomain
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.screenWidthInPx

/**
 * Both diff callbacks compare whole items by equality, so an item with any changed field is
 * treated as a different item, removed and inserted, rather than updated in place.
 */
class FuelsListAdapter(private val listener: ColumnFuelClickListener) :
    ListAdapter<FuelInfoDomain, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FuelInfoDomain>() {
            override fun areItemsTheSame(
                oldItem: FuelInfoDomain,
                newItem: FuelInfoDomain
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FuelInfoDomain,
                newItem: FuelInfoDomain
            ): Boolean {
                return oldItem == newItem
            }

        }
    ) {

    // Position of the highlighted cell, or null for none. Changing it does not rebind anything by
    // itself, so rows show the new selection only once they are bound again.
    var selectedItemPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelViewHolder {
        return FuelViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FuelViewHolder.
        val item = getItem(position)
        (holder as FuelViewHolder).bind(item, listener, position, selectedItemPosition)
    }

    class FuelViewHolder(
        val binding: ItemFuelsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        companion object {
            fun from(parent: ViewGroup): FuelViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemFuelsListRowBinding.inflate(inflater, parent, false)
                return FuelViewHolder(binding)
            }
        }

        fun bind(
            item: FuelInfoDomain,
            listener: ColumnFuelClickListener,
            itemPosition: Int,
            selectedItemPosition: Int?
        ) {
            val screenWidth = screenWidthInPx(context)
            // The cast requires the list to use a GridLayoutManager. For example, on a 1080px
            // screen where 50dp comes to 140px, each cell is (1080 - 140) / 4 = 235px wide.
            val layoutParams = binding.root.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.width = if (item.price == null) {
                (screenWidth.toFloat() - dpToPx(context, 50f)) / 4
            } else {
                (screenWidth.toFloat() - dpToPx(context, 50f)) / 4
            }.toInt()
            binding.root.layoutParams = layoutParams
            // Both branches reset the background and text colours because holders are recycled;
            // without the else, a reused view would keep the selected look.
            if (selectedItemPosition != null && selectedItemPosition == itemPosition) {
                selectItem()
            } else {
                unselectItem()
            }
            // The price view is hidden whenever the price is null.
            binding.fuelPrice.isVisible = item.price != null
            binding.fuelPrice.text = context.resources.getString(R.string.ruble_sum_value, item.price)
            binding.fuelTitle.text = item.name
            binding.root.setOnClickListener {
                listener.onClick(item, itemPosition)
            }
        }

        private fun unselectItem() {
            binding.root.background =
                ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_bg)
            binding.fuelPrice.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title))
            binding.fuelTitle.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title))
        }

        private fun selectItem() {
            binding.root.background = ContextCompat.getDrawable(
                context, R.drawable.f_fuels_list_item_row_selected_bg
            )
            binding.fuelPrice.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title_selected))
            binding.fuelTitle.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title_selected))
        }

    }
}
