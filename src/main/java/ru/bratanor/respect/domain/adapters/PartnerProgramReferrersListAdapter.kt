/*
 * Displays a list of referrers as RecyclerView rows. ListAdapter compares each submitted list with
 * the previous one through DIFF_CALLBACK. It creates rows through the holder's from factory and
 * fills them through bind. Rows are matched across updates by name plus registration date, and a
 * matched row is rebound only when its item no longer equals the old one. Optional fields hide
 * their views when they are absent.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PartnerProgramReferrersListItem
import ru.bratanor.respect.databinding.ItemPProgramReferrersListRowBinding
import ru.bratanor.respect.utils.dayWithYearText

class PartnerProgramReferrersListAdapter :
    ListAdapter<PartnerProgramReferrersListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PartnerProgramReferrersListItemViewHolder =
        PartnerProgramReferrersListItemViewHolder.from(
            parent
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only returns this holder type, so every holder
        // passed in here was created by it.
        val viewHolder = holder as PartnerProgramReferrersListItemViewHolder
        val item = getItem(position)
        viewHolder.bind(item)
    }

    class PartnerProgramReferrersListItemViewHolder private constructor(private val binding: ItemPProgramReferrersListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PartnerProgramReferrersListItem) {
            with(binding) {
                fullName.text = item.name
                registrationText.text = dayWithYearText(item.registration_date)
                // Visibility is set in both branches because holders are recycled. A row hidden
                // for an earlier item with no trip date would otherwise stay hidden after a later
                // item with a date is bound into it.
                if (item.last_trip_date == null) {
                    lastTripDateLabel.visibility = View.GONE
                    lastTripDateText.visibility = View.GONE
                } else {
                    lastTripDateLabel.visibility = View.VISIBLE
                    lastTripDateText.visibility = View.VISIBLE
                    // The non-null assertion repeats the null check of the if above for this
                    // second read of the property.
                    lastTripDateText.text = dayWithYearText(item.last_trip_date!!)
                }
                roleText.text = item.role
                statusText.text = item.status_name
                // Null and an empty string both hide the level view. For example, level "" gives
                // GONE, while level "2" shows the formatted resource string with "2" as its
                // argument.
                if (item.level.isNullOrEmpty()) {
                    levelText.visibility = View.GONE
                } else {
                    levelText.visibility = View.VISIBLE
                    levelText.text =
                        root.context.getString(R.string.f_p_program_referrers_list_level, item.level)
                }
            }
        }

        companion object {
            /**
             * Inflating with attachToRoot false lets the parent supply layout params while
             * RecyclerView attaches the row itself.
             */
            fun from(parent: ViewGroup): PartnerProgramReferrersListItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPProgramReferrersListRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return PartnerProgramReferrersListItemViewHolder(binding)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PartnerProgramReferrersListItem> =
            object : DiffUtil.ItemCallback<PartnerProgramReferrersListItem>() {
                override fun areItemsTheSame(
                    oldItem: PartnerProgramReferrersListItem,
                    newItem: PartnerProgramReferrersListItem
                ): Boolean {
                    // Two entries count as the same referrer only when both name and registration
                    // date are equal. Entries that share both values are matched to each other
                    // during diffing.
                    return oldItem.name == newItem.name
                            && oldItem.registration_date == newItem.registration_date
                }

                override fun areContentsTheSame(
                    oldItem: PartnerProgramReferrersListItem,
                    newItem: PartnerProgramReferrersListItem
                ): Boolean {
                    // This compares with the item type's equals, so any field it covers that
                    // changes causes the row to be rebound.
                    return oldItem == newItem
                }
            }
    }
}
