/*
 * Shows inspection rows in a RecyclerView through ListAdapter, which diffs each submitted list off
 * the main thread with the callback below and rebinds only changed or moved rows. Each bind fills
 * the row's texts from the item and picks the status look, and a tap passes the bound item to
 * onItemClickListener.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.CarInspectionsListItem
import ru.bratanor.respect.databinding.ItemCarInspectionsListRowBinding
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.timeWithDayText

/** Inspection rows; status "1" shows as passed, "6" as declined, the others as waiting. */
class CarInspectionsListAdapter(
    private val onItemClickListener: (CarInspectionsListItem) -> Unit
) : ListAdapter<CarInspectionsListItem, CarInspectionsListAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<CarInspectionsListItem>() {
        /**
         * Rows are matched by checkup_id, so an item keeps its row across refreshes even when its
         * other fields change.
         */
        override fun areItemsTheSame(oldItem: CarInspectionsListItem, newItem: CarInspectionsListItem) =
            oldItem.checkup_id == newItem.checkup_id

        /**
         * Relies on the item's equals, so any changed field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: CarInspectionsListItem, newItem: CarInspectionsListItem) =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCarInspectionsListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            val context = root.context
            // The listener is reset on every bind, so a recycled row never reports the item it
            // showed before.
            root.setOnClickListener { onItemClickListener(item) }
            inspectionId.text = context.getString(R.string.car_inspections_list_item_id, item.id)
            carName.text = getCarName(item.car_name)
            carNumber.text = getCarNumber(item.car_name)
            created.text = timeWithDayText(item.date_created)
            type.text = item.type
            statusText.text = item.status_text
            // Every branch sets background, icon and color together, because a recycled row would
            // otherwise keep the previous item's status look; a null or unknown status_id takes
            // the waiting look.
            val (background, icon, color) = when (item.status_id) {
                "1" -> Triple(R.drawable.f_payouts_status_success_bg, R.drawable.ic_payout_success, R.color.car_inspection_general_results_status_success)
                "6" -> Triple(R.drawable.f_payouts_status_error_bg, R.drawable.ic_payout_error, R.color.car_inspection_general_results_status_error)
                else -> Triple(R.drawable.f_payouts_status_waiting_bg, R.drawable.ic_payout_waiting, R.color.car_inspection_general_results_status_waiting)
            }
            statusLayout.setBackgroundResource(background)
            statusIcon.setImageResource(icon)
            // The color resource is resolved through ContextCompat against the row's own context.
            statusText.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    class ViewHolder(val binding: ItemCarInspectionsListRowBinding) : RecyclerView.ViewHolder(binding.root)
}
