/*
 * Shows trips from a paged list as RecyclerView rows, with DiffUtil matching rows by trip_id and
 * comparing their contents by equality. The adapter creates one holder type through
 * TripViewHolder.from and hands each bound holder the item at its position together with the
 * shared click listener. Bind either hides every section for a null placeholder item or fills the
 * row from the item's fields, which choose the logo, the pay method block, whether the address
 * rows show and the income colour.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.TripsListItem
import ru.bratanor.respect.databinding.ItemTripsListRowBinding
import ru.bratanor.respect.utils.dayText
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.timeText

class TripsListAdapter(private val listener: TripsListItemListener) : PagedListAdapter<TripsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<TripsListItem>() {
            /**
             * Rows count as the same trip when trip_id matches; contents are compared with equals,
             * so any changed field makes DiffUtil rebind that row.
             */
            override fun areItemsTheSame(oldItem: TripsListItem, newItem: TripsListItem): Boolean =
                    oldItem.trip_id == newItem.trip_id
            override fun areContentsTheSame(oldItem: TripsListItem, newItem: TripsListItem): Boolean =
                    oldItem == newItem
        }) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        return TripViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder returns a TripViewHolder for every view type.
    // getItem can give null for a position whose page is not loaded yet, and bind treats that as a
    // placeholder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tripItem = getItem(position)
        (holder as TripViewHolder).bind(tripItem, listener)
    }

    // The constructor is private, so holders are made only through from, which inflates the row
    // binding.
    class TripViewHolder private constructor(private val binding: ItemTripsListRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: TripsListItem?, listener: TripsListItemListener) {
            // INVISIBLE rather than GONE keeps the placeholder row at its full height, so the list
            // does not jump when the real item arrives.
            if (item == null) {
                // for placeholder
                binding.aggregatorCarDateTimeLayout.visibility = View.INVISIBLE
                binding.aggregatorCarDateTimeDivider.visibility = View.INVISIBLE
                binding.payMethodCancelledLayout.visibility = View.INVISIBLE
                binding.startPointLayout.visibility = View.INVISIBLE
                binding.endPointLayout.visibility = View.INVISIBLE
                binding.timeStatsLayout.visibility = View.INVISIBLE
                binding.distanceStatsLayout.visibility = View.INVISIBLE
                binding.timeDistanceDivider.visibility = View.INVISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.INVISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.INVISIBLE
                binding.bottomDivider.visibility = View.INVISIBLE
            } else {
                // Every section is made visible again because holders are recycled and may have
                // shown a placeholder before; later lines may hide some of them again.
                binding.aggregatorCarDateTimeLayout.visibility = View.VISIBLE
                binding.aggregatorCarDateTimeDivider.visibility = View.VISIBLE
                binding.payMethodCancelledLayout.visibility = View.VISIBLE
                binding.startPointLayout.visibility = View.VISIBLE
                binding.endPointLayout.visibility = View.VISIBLE
                binding.timeStatsLayout.visibility = View.VISIBLE
                binding.distanceStatsLayout.visibility = View.VISIBLE
                binding.timeDistanceDivider.visibility = View.VISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.VISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE

                binding.root.setOnClickListener { listener.onClick(item) }

                // Only the listed aggregator strings set a logo, and the string must match
                // exactly, case included.
                when (item.aggregator) {
                    "taxovichkof" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_taxovichkof_rounded_square)
                    "citymobil" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_citymobil_rounded_square)
                    "yandex" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_yandex_rounded_square)
                    "yamiyami" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_yamiyami_rounded_square)
                    "bolt" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_bolt_rounded_square)
                    "didi" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_didi_rounded_square)
                    "gett" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_gett_rounded_square)
                    "dostavista" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_dostavista_rouded_square)
                }
                binding.carName.text = getCarName(item.car)
                binding.carNumber.text = getCarNumber(item.car)
                // The booked time and the booked day go on two lines of the same view, time first.
                binding.datetime.text = "${timeText(item.booked)}\n${dayText(item.booked)}"

                // Status 1 shows the pay method; any other status, including 0, shows the
                // cancelled block instead.
                if (item.status == 1) {
                    binding.payMethodLayout.visibility = View.VISIBLE
                    binding.cancelledLayout.visibility = View.GONE
                } else {
                    binding.payMethodLayout.visibility = View.GONE
                    binding.cancelledLayout.visibility = View.VISIBLE
                }

                // A cash value above zero, such as 250, selects the cash text and icon; zero or
                // less selects card.
                binding.payMethodText.text = if (item.cash.toDouble() > 0) context.getString(R.string.f_trips_pay_method_cash) else context.getString(R.string.f_trips_pay_method_card)
                binding.payMethodIcon.setImageResource(if (item.cash.toDouble() > 0) R.drawable.ic_pay_method_cash else R.drawable.ic_pay_method_card)

                // These override the VISIBLE set above, so a null address hides its row; the texts
                // below still get an empty string so a recycled row keeps no old address.
                binding.startPointLayout.visibility = if (item.address_from != null) View.VISIBLE else View.GONE
                binding.endPointLayout.visibility = if (item.address_to != null) View.VISIBLE else View.GONE

                binding.startPoint.text = item.address_from ?: ""
                binding.endPoint.text = item.address_to ?: ""

                binding.time.text = item.duration
                // The values are formatted into string resources, whose format strings decide
                // units and rounding.
                binding.incomePerHour.text = context.getString(R.string.income_per_hour, item.income_per_hour)

                binding.distance.text = context.getString(R.string.distance, item.distance)
                binding.incomePerKm.text = context.getString(R.string.income_per_km, item.income_per_km)

                binding.tripTariff.text = context.getString(R.string.ruble_sum_value, item.tariff)
                binding.commission.text = context.getString(R.string.ruble_sum_value, item.total_commission)
                binding.income.text = context.getString(R.string.ruble_sum_value, item.income)
                // Income of exactly zero counts as positive and takes the positive colour; only
                // values below zero take the negative one.
                binding.income.setTextColor(ContextCompat.getColor(context, if (item.income.toDouble() >= 0) R.color.f_trips_income_positive else R.color.f_trips_income_negative))
            }
        }

        companion object {
            /**
             * The parent is passed for layout params but attachToRoot is false, since RecyclerView
             * attaches the row view itself.
             */
            fun from(parent: ViewGroup): TripViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemTripsListRowBinding.inflate(layoutInflater, parent, false)
                return TripViewHolder(binding)
            }
        }
    }
}
