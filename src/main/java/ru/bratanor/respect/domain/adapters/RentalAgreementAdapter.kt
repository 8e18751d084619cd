/*
 * Shows rental agreements as rows with an agreement number, car name and plate, tariff, optional
 * debt and a status badge. Submitted lists are diffed by id and equals. Holders come from
 * RentalAgreementViewHolder.from, and each position's item is bound together with the listener
 * given to the constructor. Tapping a row passes its item to RentalAgreementItemListener. Every
 * status id sets the badge style, so a recycled row never keeps an earlier item's badge.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.RentalAgreementItem
import ru.bratanor.respect.databinding.ItemRentalAgreementRowBinding
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber

class RentalAgreementAdapter(
    private val listener: RentalAgreementItemListener,
) : ListAdapter<RentalAgreementItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RentalAgreementItem>() {
    /**
     * Agreements are matched by id, so an agreement whose details change is rebound in place.
     */
    override fun areItemsTheSame(oldItem: RentalAgreementItem, newItem: RentalAgreementItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Equality decides whether a matched row needs rebinding after a list update.
     */
    override fun areContentsTheSame(oldItem: RentalAgreementItem, newItem: RentalAgreementItem): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentalAgreementViewHolder {
        return RentalAgreementViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder creates only RentalAgreementViewHolder; a new view
    // type would need its own branch here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as RentalAgreementViewHolder).bind(item, listener)
    }

    class RentalAgreementViewHolder(
        private val binding: ItemRentalAgreementRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(
            item: RentalAgreementItem,
            listener: RentalAgreementItemListener,
        ) {
            binding.apply {
                // Re-set on each bind so the click reports the item currently shown by this reused
                // holder.
                root.setOnClickListener {
                    listener.onClick(item)
                }
                statusText.text = item.status_text
                // The agreement number in the title is the item's id, inserted through a format
                // resource.
                agreementNumberTitle.text =
                    context.getString(R.string.f_rental_agreement_item_title_number, item.id)
                // Name and plate are both derived from the single car_name field, by getCarName
                // and getCarNumber.
                carName.text = getCarName(item.car_name)
                carNumber.text = getCarNumber(item.car_name)
                // When amount_period is present, the custom-period string takes tariff and period.
                // Otherwise the per-day string takes only the tariff.
                if (item.amount_period != null) {
                    tariff.text = context.getString(
                        R.string.f_rental_agreement_item_tariff_per_custom,
                        item.tariff,
                        item.amount_period
                    )
                } else {
                    tariff.text = context.getString(
                        R.string.f_rental_agreement_item_tariff_per_day,
                        item.tariff
                    )
                }
                // Debt is shown only when present and non-zero
                debt.visibility =
                    if (item.debt.isNullOrEmpty() || item.debt?.toDoubleOrNull() == 0.0) View.GONE else View.VISIBLE
                debt.text = context.getString(R.string.f_rental_agreement_detail_debt, item.debt)

                when (item.status_id) {
                    // Status 0 uses the closed badge, 1 the active one and 2 the paused one.
                    0 -> {
                        statusBackground.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.f_rental_agreement_closed_bg
                            )
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.f_rental_agreement_closed_text
                            )
                        )
                    }
                    1 -> {
                        statusBackground.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.f_rental_agreement_active_bg
                            )
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.f_rental_agreement_active_text
                            )
                        )
                    }
                    2 -> {
                        statusBackground.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.f_rental_agreement_paused_bg
                            )
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.f_rental_agreement_paused_text
                            )
                        )
                    }
                    else -> {
                        // Any other status id falls back to the same paused drawable and colour as
                        // status 2.
                        statusBackground.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.f_rental_agreement_paused_bg
                            )
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.f_rental_agreement_paused_text
                            )
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself; parent supplies
             * the layout params.
             */
            fun from(parent: ViewGroup): RentalAgreementViewHolder {
                val binding = ItemRentalAgreementRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RentalAgreementViewHolder(binding)
            }
        }

    }
}
