/*
 * Shows a list of shift cars as tappable rows, each with a network photo, a name and a number.
 * ListAdapter diffs each newly submitted list against the current one, using car_id for identity
 * and full equality for contents. onCreateViewHolder inflates a row, and onBindViewHolder fills it
 * from the car at that position. A tap hands the bound car to the OpenShiftCarsListItemListener
 * given to the constructor.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.data.remote.models.ShiftSettingsCar
import ru.bratanor.respect.databinding.ItemCarOpenShiftRowBinding
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.loadImageNetwork

class OpenShiftCarsListAdapter(private val listener: OpenShiftCarsListItemListener) :
    ListAdapter<ShiftSettingsCar, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ShiftSettingsCar>() {
        override fun areItemsTheSame(oldItem: ShiftSettingsCar, newItem: ShiftSettingsCar): Boolean {
            // Rows are the same row when car_id matches, so an edited car with the same id is
            // updated in place rather than removed and re-added.
            return oldItem.car_id == newItem.car_id
        }

        override fun areContentsTheSame(
            oldItem: ShiftSettingsCar,
            newItem: ShiftSettingsCar
        ): Boolean {
            // Uses the model's equals, so any field change triggers a rebind of that row.
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder =
        CarViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast always holds because onCreateViewHolder only ever creates CarViewHolder.
        val holder = holder as CarViewHolder
        val car = getItem(position)

        holder.bind(car, listener)
    }

    class CarViewHolder(private val binding: ItemCarOpenShiftRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: ShiftSettingsCar, listener: OpenShiftCarsListItemListener) {

            // Both the name and the number lines come from the same item.name string, passed
            // through getCarName and getCarNumber.
            binding.carImage.loadImageNetwork(item.photo)

            binding.carName.text = item.name.getCarName()
            binding.carNumber.text = item.name.getCarNumber()

            // The listener is set again on every bind, so a recycled row reports the car it now
            // shows, not the one it showed before.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): CarViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCarOpenShiftRowBinding.inflate(layoutInflater, parent, false)

                return CarViewHolder(binding)
            }
        }
    }
}
