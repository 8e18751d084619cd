/*
 * Draws the ranked rows of a top's detail view, binding each TopDetailTop into one row with place,
 * user, value and a bonus formatted by account kind. The adapter has no click handling and no
 * shared state. Lists come in through submitList, and the nested DiffUtilCallback decides which
 * rows to rebind.
 */
package ru.bratanor.respect.domain.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.TopDetailTop
import ru.bratanor.respect.databinding.ItemTopDetailRowBinding

class TopDetailAdapter : ListAdapter<TopDetailTop, RecyclerView.ViewHolder>(DiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopItemViewHolder {
        return TopItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TopItemViewHolder).bind(item)
    }

    class TopItemViewHolder private constructor(private val binding: ItemTopDetailRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(topItem: TopDetailTop) {
            // A place is shown only if it is made entirely of digits, and any other text is
            // replaced by "-".
            if (TextUtils.isDigitsOnly(topItem.place)) {
                binding.place.text = topItem.place
            } else {
                binding.place.text = "-"
            }
            binding.user.text = topItem.user
            binding.value.text = topItem.value
            // The account decides the bonus format: "bonus" uses the star template, "internal"
            // uses the ruble template, "free" shows the raw value, and any other account shows
            // "-".
            binding.bonus.text = if (topItem.account == "bonus") {
                context.getString(R.string.star_sum_value, topItem.bonus)
            } else if (topItem.account == "internal") {
                context.getString(R.string.ruble_sum_value, topItem.bonus)
            } else if (topItem.account == "free") {
                topItem.bonus
            } else "-"
        }

        companion object {
            fun from(parent: ViewGroup): TopItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemTopDetailRowBinding.inflate(layoutInflater, parent, false)

                return TopItemViewHolder(binding)
            }
        }

    }

    class DiffUtilCallback : DiffUtil.ItemCallback<TopDetailTop>() {

        override fun areItemsTheSame(oldItem: TopDetailTop, newItem: TopDetailTop): Boolean {
            // Rows are identified by their place string, so two rows with the same place are taken
            // for the same item.
            return oldItem.place == newItem.place
        }

        override fun areContentsTheSame(oldItem: TopDetailTop, newItem: TopDetailTop): Boolean {
            return oldItem == newItem
        }

    }
}
