/*
 * Lists over-speed records as tappable rows. ListAdapter diffs each newly submitted list, treating
 * two records as the same row when both user and date_start match, and as unchanged when they are
 * fully equal. Each bind fills the row with the type, car, start time and duration, plus the
 * limit, speed, peak over-speed and distance, each formatted through a string resource. It also
 * shows the penalty. A tap hands the record to the lambda given to the constructor.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.OverSpeedListItem
import ru.bratanor.respect.databinding.ItemOverSpeedListRowBinding
import ru.bratanor.respect.utils.dateTimeFull

/**
 * RecyclerView Adapter for over speed list.
 */
class OverSpeedListAdapter(private val listener: (item: OverSpeedListItem) -> Unit) :
    ListAdapter<OverSpeedListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<OverSpeedListItem>() {
        override fun areItemsTheSame(oldItem: OverSpeedListItem, newItem: OverSpeedListItem)
                : Boolean {
            // User alone is not treated as unique; the start time separates several over-speed
            // events by the same user.
            return oldItem.user == newItem.user
                    && oldItem.date_start == newItem.date_start
        }

        override fun areContentsTheSame(oldItem: OverSpeedListItem, newItem: OverSpeedListItem)
                : Boolean {

            // Relies on the model's equals, so a change in any field rebinds the row.
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverSpeedListItemViewHolder {
        return OverSpeedListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only returns
        // OverSpeedListItemViewHolder.
        val holder = holder as OverSpeedListItemViewHolder
        val item = getItem(position)

        holder.bind(item, listener)
    }

    // The constructor is private, so the companion's from is the only way to make a holder.
    class OverSpeedListItemViewHolder private constructor(private val binding: ItemOverSpeedListRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: OverSpeedListItem, listener: (item: OverSpeedListItem) -> Unit) {

            // Rebinding replaces the click listener, so recycled rows report their current record.
            binding.root.setOnClickListener {
                listener.invoke(item)
            }

            binding.typeText.text = item.type
            binding.carText.text = item.car
            binding.datetimeText.text = item.date_start.dateTimeFull()
            binding.durationText.text = item.duration
            // The limit column shows only min_limit, formatted with the km_per_hour resource.
            binding.speedLimitText.text = context.getString(R.string.km_per_hour, item.limit.min_limit)
            // A constant speed shows one value. For example, min 72 and max 72 give the single
            // km_per_hour text. Min 72 and max 85 use the from-to resource with both numbers.
            if (item.speed.min_speed == item.speed.max_speed) {
                binding.carSpeedText.text =
                    context.getString(R.string.km_per_hour, item.speed.min_speed)
            } else {
                binding.carSpeedText.text = context.getString(R.string.f_over_speed_list_from_to,
                    item.speed.min_speed, item.speed.max_speed)
            }
            binding.maxOverSpeedText.text =
                context.getString(R.string.km_per_hour, item.overspeed.max_overspeed)
            // Distance goes into the meters format resource as given, with no unit conversion
            // here.
            binding.distanceText.text =
                context.getString(R.string.f_over_speed_list_meters, item.distance)
            binding.penaltyText.text = item.penalty
        }

        companion object {
            fun from(parent: ViewGroup): OverSpeedListItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemOverSpeedListRowBinding.inflate(layoutInflater, parent, false)

                return OverSpeedListItemViewHolder(binding)
            }
        }
    }
}
