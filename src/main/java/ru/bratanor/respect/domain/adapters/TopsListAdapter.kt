/*
 * Shows a list of tops as tappable rows, each with a type title, start and end dates and a status
 * badge. Each TopsListDataItem is bound with the shared TopItemListener and the adapter-wide
 * isActiveBg flag, and that flag picks one of two row containers for every row at once. Lists come
 * in through submitList, and DiffUtilCallback matches rows by id.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.TopsListDataItem
import ru.bratanor.respect.databinding.ItemTopsListRowBinding
import ru.bratanor.respect.utils.dayWithYearText

class TopsListAdapter(
    private val listener: TopItemListener,
    var isActiveBg: Boolean = false
) : ListAdapter<TopsListDataItem, RecyclerView.ViewHolder>(DiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopItemViewHolder {
        return TopItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TopItemViewHolder).bind(item, listener, isActiveBg)
    }

    class TopItemViewHolder(private val binding: ItemTopsListRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: TopsListDataItem, listener: TopItemListener, isActiveBg: Boolean) {
            // Exactly one of the two containers is visible. Both title views are filled below so
            // that whichever one shows has text.
            binding.activeTopsListItemRowContainer.visibility = if (isActiveBg) View.VISIBLE else View.GONE
            binding.topsListItemRowContainer.visibility = if (isActiveBg) View.GONE else View.VISIBLE
            binding.rootContainer.setOnClickListener { listener.onClick(item) }
            binding.title.text = item.type
            binding.titleActive.text = item.type
            binding.startDate.text = dayWithYearText(item.start_date)
            binding.endDate.text = dayWithYearText(item.end_date)

            // A status of 1 gives the active badge. Every other status, including unknown ones,
            // gets the completed text, color and background.
            if (item.status == 1) {
                binding.typeText.text = context.getString(R.string.f_tops_list_item_active_text)
                binding.typeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.f_tops_list_item_active_text
                    )
                )
                binding.typeBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.f_tops_list_item_active_bg)
            } else {
                binding.typeText.text = context.getString(R.string.f_tops_list_item_completed_text)
                binding.typeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.f_tops_list_item_completed_text
                    )
                )
                binding.typeBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.f_tops_list_item_completed_bg)
            }
        }

        companion object {
            /**
             * The row is inflated with attachToRoot false because RecyclerView attaches the view
             * itself.
             */
            fun from(parent: ViewGroup): TopItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemTopsListRowBinding.inflate(layoutInflater, parent, false)

                return TopItemViewHolder(binding)
            }
        }
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<TopsListDataItem>() {
        override fun areItemsTheSame(oldItem: TopsListDataItem, newItem: TopsListDataItem): Boolean {
            // Rows are matched by id, so an item whose fields change keeps its row and is only
            // rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TopsListDataItem, newItem: TopsListDataItem): Boolean {
            return oldItem == newItem
        }
    }
}
