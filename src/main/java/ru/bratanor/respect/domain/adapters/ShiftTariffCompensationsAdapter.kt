/*
 * Shows tariff compensation rows in a RecyclerView. Each item is a Triple of a commission type, a
 * string used in the title, and a map from thresholds to values. onBindViewHolder hands each item
 * to the holder's bind. With a one-entry map, bind writes a single title line; with any other
 * size, it fills a title plus two line-aligned columns of ranges and values. Because the diff
 * callback never reports two items as the same, every submitted list is handled as all-new rows.
 */
package ru.bratanor.respect.domain.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ShiftDetailTariffCommissionType
import ru.bratanor.respect.databinding.ItemShiftTariffCompensationRowBinding

class ShiftTariffCompensationsAdapter
    : ListAdapter<Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>>() {
    // Returning false for every pair makes DiffUtil treat each submitted list as removing all old
    // rows and inserting all new ones, so every row is rebound.
    override fun areItemsTheSame(oldItem: Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>, newItem: Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>): Boolean {
        return false
    }

    // DiffUtil asks this only for pairs that areItemsTheSame matched, which never happens here.
    override fun areContentsTheSame(oldItem: Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>, newItem: Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>): Boolean {
        return false
    }
}) {

    // viewType is ignored because there is only one row layout.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ShiftTariffCompensationViewHolder {
        return ShiftTariffCompensationViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder only ever returns
    // ShiftTariffCompensationViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ShiftTariffCompensationViewHolder).bind(item)
    }

    class ShiftTariffCompensationViewHolder(private val binding: ItemShiftTariffCompensationRowBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        private val context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(item: Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>) {
            // Only the exact type "percent" gives values a " %" suffix; every other type, unknown
            // ones included, gets " ₽".
            val isPercent = item.first.type == "percent"
            val valueSuffix = if (!isPercent) " ₽" else " %"
            // When the value is "trips", thresholds are trip counts and get no suffix; otherwise
            // they are money and get " ₽".
            val isTrips = item.first.value == "trips"
            val suffix = if (isTrips) "" else " ₽"
            // A single threshold is folded into the title, so the two-column detail views are
            // hidden.
            if (item.third.size == 1) {
                binding.driverCompensationTariffTitle.text =
                    context.getString(
                        R.string.f_shifts_driver_compensation_tariff_title_1,
                        item.third.values.first().toString() + valueSuffix,
                        item.second,
                        context.getString(
                            if (isTrips) R.string.f_shifts_driver_compensation_tariff_title_trips
                            else R.string.f_shifts_driver_compensation_tariff_title_income
                        )
                    )
                // The views are hidden here and shown again in the else branch because a recycled
                // holder may last have shown the other shape.
                binding.driverIncomeLabel.isVisible = false
                binding.driverIncomeText.isVisible = false
                binding.parkCompensationLabel.isVisible = false
                binding.parkCompensationText.isVisible = false
            } else {
                binding.driverIncomeLabel.isVisible = true
                binding.driverIncomeText.isVisible = true
                binding.parkCompensationLabel.isVisible = true
                binding.parkCompensationText.isVisible = true
                binding.driverCompensationTariffTitle.text =
                    context.getString(
                        R.string.f_shifts_driver_compensation_tariff_title_2,
                        item.second,
                        context.getString(
                            if (isTrips) R.string.f_shifts_driver_compensation_tariff_title_trips
                            else R.string.f_shifts_driver_compensation_tariff_title_income
                        )
                    )
                binding.driverIncomeLabel.text =
                    context.getString(
                        if (isTrips) R.string.f_shifts_driver_trips_trips_label
                        else R.string.f_shifts_driver_income_trips_label
                    )
                binding.parkCompensationLabel.text =
                    context.getString(
                        if (isPercent) R.string.f_shifts_park_compensation_percent_label
                        else R.string.f_shifts_park_compensation_amount_label
                    )

                // Rows follow the map's iteration order; nothing here sorts the thresholds.
                val pairs = mutableListOf<Pair<String, String>>()
                for (kvp in item.third.entries) {
                    pairs.add(Pair(kvp.key, kvp.value))
                }

                // Each threshold row spans up to the next threshold; the last one is open-ended
                var sumsText = ""
                var percentsText = ""
                // Example: the map {"0":"10", "5000":"15"} with type "percent" and a non-trips
                // value gives the from_to row (0, "5000 ₽") plus "\n", then the from row "5000 ₽",
                // and the percents text "10 %\n15 %".
                for (i in pairs.indices) {
                    if (pairs.isEmpty()) {
                        sumsText += context.getString(R.string.f_shifts_driver_income_text_from, pairs[i].first + suffix)
                        percentsText += pairs[i].second + valueSuffix
                    } else {
                        if (i != pairs.size - 1) {
                            // Only the upper bound gets the suffix. The next key must be an
                            // integer string, or toInt throws NumberFormatException.
                            sumsText += context.getString(
                                R.string.f_shifts_driver_income_text_from_to,
                                pairs[i].first,
                                pairs[i + 1].first.toInt().toString() + suffix
                            ) + "\n"
                            // The matching "\n" keeps each value on the same line as its range in
                            // the other column.
                            percentsText += pairs[i].second + valueSuffix + "\n"
                        } else {
                            // The last threshold has no upper neighbour, so it uses the open-ended
                            // "from" text.
                            sumsText += context.getString(R.string.f_shifts_driver_income_text_from, pairs[i].first + suffix)
                            percentsText += pairs[i].second + valueSuffix
                        }
                    }
                }

                // Both texts are assigned rather than appended, so a rebound holder shows no rows
                // from its previous item.
                binding.driverIncomeText.text = sumsText
                binding.parkCompensationText.text = percentsText
            }
        }

        companion object {
            fun from(parent: ViewGroup): ShiftTariffCompensationViewHolder {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = ItemShiftTariffCompensationRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ShiftTariffCompensationViewHolder(binding)
            }
        }
    }
}
