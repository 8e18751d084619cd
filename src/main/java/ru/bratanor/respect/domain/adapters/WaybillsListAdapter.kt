/*
 * Shows waybills from a plain list as RecyclerView rows, with DiffUtil matching rows by id and
 * comparing contents by equality. The adapter creates a single holder type through
 * WaybillViewHolder.from and passes each bound holder its item and the click lambda given to the
 * constructor. Bind maps the numeric status to a background, text colour and label, then fills the
 * dates, id and car fields.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.WaybillsListItem
import ru.bratanor.respect.databinding.ItemWaybillsListRowBinding
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber

/**
 * Unlike the trips adapter, items come from submitted lists rather than pages, so getItem yields
 * no placeholder and bind takes a non-null item.
 */
class WaybillsListAdapter(private val listener: ((item: WaybillsListItem) -> Unit)) : ListAdapter<WaybillsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<WaybillsListItem>() {
            override fun areItemsTheSame(oldItem: WaybillsListItem, newItem: WaybillsListItem): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WaybillsListItem, newItem: WaybillsListItem): Boolean = oldItem == newItem
        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaybillViewHolder {
        return WaybillViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder returns a WaybillViewHolder for every view type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WaybillViewHolder).bind(getItem(position), listener)
    }

    class WaybillViewHolder private constructor(private val binding: ItemWaybillsListRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: WaybillsListItem, listener: ((WaybillsListItem) -> Unit)) {
            // The listener is set on every bind, so a recycled row reports its current item and
            // not the one it showed before.
            binding.root.setOnClickListener { listener.invoke(item) }
            // Status styles: 0 (unknown) and 1 (new) use the normal look, 2 (current) the success
            // look, 3 (closed) normal, 4 (disabled) the error look. Any other value, such as 7 or
            // -1, shows the unknown label with the error look, unlike 0, which shows the same
            // label in the normal look.
            when (item.status) {
                // наверно нужно будет сократить следующий код
                0 -> {
                    // The drawable and colour are looked up from the context on each bind;
                    // background, text colour and label are all set in every branch, so no style
                    // carries over from a recycled row.
                    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.f_waybill_detail_item_status_normal_bg)
                    binding.statusLayout.background = backgroundDrawable
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_waybill_detail_item_status_normal_text))
                    binding.statusText.text = context.getString(R.string.f_waybill_detail_status_unknow)
                }
                1 -> {
                    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.f_waybill_detail_item_status_normal_bg)
                    binding.statusLayout.background = backgroundDrawable
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_waybill_detail_item_status_normal_text))
                    binding.statusText.text = context.getString(R.string.f_waybill_detail_status_new)
                }
                2 -> {
                    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.f_waybill_detail_item_status_success_bg)
                    binding.statusLayout.background = backgroundDrawable
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_waybill_detail_item_status_success_text))
                    binding.statusText.text = context.getString(R.string.f_waybill_detail_status_current)
                }
                3 -> {
                    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.f_waybill_detail_item_status_normal_bg)
                    binding.statusLayout.background = backgroundDrawable
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_waybill_detail_item_status_normal_text))
                    binding.statusText.text = context.getString(R.string.f_waybill_detail_status_closed)
                }
                4 -> {
                    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.f_waybill_detail_item_status_error_bg)
                    binding.statusLayout.background = backgroundDrawable
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_waybill_detail_item_status_error_text))
                    binding.statusText.text = context.getString(R.string.f_waybill_detail_status_disabled)
                }
                else -> {
                    val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.f_waybill_detail_item_status_error_bg)
                    binding.statusLayout.background = backgroundDrawable
                    binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_waybill_detail_item_status_error_text))
                    binding.statusText.text = context.getString(R.string.f_waybill_detail_status_unknow)
                }
            }
            binding.dateStartText.text = dateTimeFull(item.date_start)
            binding.dateEndText.text = dateTimeFull(item.date_end)
            // The id is shown with a hash prefix, so id 42 gives #42.
            binding.idText.text = "#${item.id}"
            // Car name and number come from the same car field through shared helpers that the
            // trip rows also use.
            binding.carName.text = getCarName(item.car)
            binding.carNumber.text = getCarNumber(item.car)

        }

        companion object {
            /**
             * The parent is passed for layout params but the view is not attached, as RecyclerView
             * adds it itself.
             */
            fun from(parent: ViewGroup): WaybillViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemWaybillsListRowBinding.inflate(layoutInflater, parent, false)
                return WaybillViewHolder(binding)
            }
        }
    }
}
