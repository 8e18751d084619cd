/*
 * Shows a station's columns as a grid of equal-width cells, diffing submitted lists by columnId.
 * Each bind sizes the cell to a sixth of the usable screen width. It highlights the cell when its
 * position equals the adapter's selectedPosition, and a locked column then overrides that look
 * with a lock icon and no click action. Taps on unlocked columns go to the
 * StationColumnItemListener with the item and its position.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemStationColumnsListRowBinding
import ru.bratanor.respect.domain.models.ColumnInfoDomain
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.screenWidthInPx

class ColumnsListAdapter(private val listener: StationColumnItemListener) :
    ListAdapter<ColumnInfoDomain, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ColumnInfoDomain>() {
            override fun areItemsTheSame(oldItem: ColumnInfoDomain, newItem: ColumnInfoDomain): Boolean {
                return oldItem.columnId == newItem.columnId
            }
            override fun areContentsTheSame(oldItem: ColumnInfoDomain, newItem: ColumnInfoDomain): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // Position of the highlighted cell, or null for none. It is read only when a row is bound, so
    // rows already on screen keep their old look until they are rebound.
    var selectedPosition: Int? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
        return ColumnViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val columnInfoDomain = getItem(position)
        // Passes position so the holder can compare it with selectedPosition and report it on
        // click.
        return (holder as ColumnViewHolder).bind(columnInfoDomain, listener, position, selectedPosition)
    }

    class ColumnViewHolder(val binding: ItemStationColumnsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: ColumnInfoDomain, listener: StationColumnItemListener, itemPosition: Int, selectedPosition: Int?) {
            val screenWidthInPx = context.screenWidthInPx()
            // The cast needs the RecyclerView to use a GridLayoutManager; any other layout manager
            // makes it throw a ClassCastException.
            val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
            // Six columns fit across the screen width minus the side margins
            val width = ((screenWidthInPx - context.dpToPx(56f)) / 6).toInt()
            params.width = width
            // Assigning the params back makes the view take the new width on its next layout.
            binding.root.layoutParams = params

            binding.columnNumber.text = item.columnNumber

            // Both branches set the background and the text colour, so a recycled cell drops a
            // highlight left from another position.
            if (selectedPosition != null && selectedPosition == itemPosition) {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_selected_bg)
                binding.columnNumber.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.f_columns_list_item_title_selected
                    )
                )
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_bg)
                binding.columnNumber.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.f_columns_list_item_title
                    )
                )
            }

            if (item.columnLocked) {
                // This runs after the selection check, so a locked column at selectedPosition
                // still shows the plain background.
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_bg)

                binding.lockColumn.visibility = View.VISIBLE
                binding.columnNumber.visibility = View.GONE
                // An empty listener replaces any listener left from an earlier bind, so tapping a
                // locked cell does nothing.
                binding.root.setOnClickListener { }

            } else {
                binding.lockColumn.visibility = View.GONE
                binding.columnNumber.visibility = View.VISIBLE
                // itemPosition is the adapter position at bind time, captured in the lambda.
                binding.root.setOnClickListener { listener.onClick(item, itemPosition) }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ColumnViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemStationColumnsListRowBinding.inflate(layoutInflater, parent, false)
                return ColumnViewHolder(binding)
            }
        }
    }
}
