/*
 * Shows a list of labelled checkboxes, each row built from a (label, checked) pair, and reports
 * every tap to the caller's callback as the label and its new checked state. The adapter creates
 * one holder type, binds each pair into it, and the holder sets up the tap handler on the row's
 * checkbox container.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.databinding.ItemMultipleChoiseListRowBinding

/**
 * Both callbacks compare the whole pair, so a row whose checked flag changes counts as a different
 * item rather than an updated one.
 */
class MultipleChoiceListAdapter(private val choiceChangeListener: (String, Boolean) -> Unit) :
    ListAdapter<Pair<String, Boolean>, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
            override fun areItemsTheSame(
                oldItem: Pair<String, Boolean>,
                newItem: Pair<String, Boolean>
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: Pair<String, Boolean>,
                newItem: Pair<String, Boolean>
            ): Boolean = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ItemViewHolder).bind(item, position, choiceChangeListener)
    }

    class ItemViewHolder private constructor(
        private val binding: ItemMultipleChoiseListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Pair<String, Boolean>,
            position: Int,
            listener: (String, Boolean) -> Unit
        ) {
            binding.itemText.text = item.first
            binding.isCheckBox.isChecked = item.second
            // The tap reads the checkbox's current state, not item.second, so repeated taps
            // alternate: for ("A", false) the first tap checks the box and calls listener("A",
            // true), and the second unchecks it and calls listener("A", false).
            binding.isCheckBoxContainer.setOnClickListener {
                val wasChecked = binding.isCheckBox.isChecked
                binding.isCheckBox.isChecked = !wasChecked
                listener(item.first, !wasChecked)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ItemViewHolder {
                val binding = ItemMultipleChoiseListRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ItemViewHolder(binding)
            }
        }
    }
}
