/*
 * Shows a list of car inspection tasks of four kinds (checkbox, text input, single choice and
 * multiple choice), each with its own row layout and view holder. A submitted list is diffed by
 * task subtype and title. getItemViewType turns each task into an int code, onCreateViewHolder
 * builds the matching holder for that code, and onBindViewHolder casts the task back and binds it.
 * User edits only update the row's own views and are reported through the listener; the adapter
 * never resubmits its list itself. The two choice rows open bottom-sheet dialogs backed by nested
 * list adapters.
 */
package ru.bratanor.respect.domain.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import ru.bratanor.respect.databinding.ItemCarInspectionBusinessTaskCheckboxRowBinding
import ru.bratanor.respect.databinding.ItemCarInspectionBusinessTaskInputRowBinding
import ru.bratanor.respect.databinding.ItemCarInspectionBusinessTaskMultipleItemRowBinding
import ru.bratanor.respect.databinding.ItemCarInspectionBusinessTaskSingleItemRowBinding
import ru.bratanor.respect.databinding.LayoutMultipleChoiseListBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionBusinessTaskType

/**
 * The listener is shared by every holder and is passed in at each bind rather than stored in the
 * holders.
 */
class CarInspectionBusinessTasksAdapter(
        private val listener: CarInspectionBusinessTasksItemListener
) : ListAdapter<CarInspectionBusinessTaskType, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<CarInspectionBusinessTaskType>() {
    /**
     * Two tasks count as the same row only if they share a subtype and a title. For example,
     * Checkbox "Tires" and Input "Tires" return false at the first guard. When the subtypes match,
     * the casts below cannot fail for the four known kinds.
     */
    override fun areItemsTheSame(
            oldItem: CarInspectionBusinessTaskType,
            newItem: CarInspectionBusinessTaskType
    ): Boolean {
        if (oldItem is CarInspectionBusinessTaskType.Checkbox && newItem !is CarInspectionBusinessTaskType.Checkbox) return false
        if (oldItem is CarInspectionBusinessTaskType.Input && newItem !is CarInspectionBusinessTaskType.Input) return false
        if (oldItem is CarInspectionBusinessTaskType.SingleItem && newItem !is CarInspectionBusinessTaskType.SingleItem) return false
        if (oldItem is CarInspectionBusinessTaskType.MultipleItem && newItem !is CarInspectionBusinessTaskType.MultipleItem) return false
        return if (oldItem is CarInspectionBusinessTaskType.Checkbox) {
            oldItem.title == (newItem as CarInspectionBusinessTaskType.Checkbox).title
        } else if (oldItem is CarInspectionBusinessTaskType.Input) {
            oldItem.title == (newItem as CarInspectionBusinessTaskType.Input).title
        } else if (oldItem is CarInspectionBusinessTaskType.SingleItem) {
            oldItem.title == (newItem as CarInspectionBusinessTaskType.SingleItem).title
        } else {
            (oldItem as CarInspectionBusinessTaskType.MultipleItem).title == (newItem as CarInspectionBusinessTaskType.MultipleItem).title
        }
    }

    /**
     * Only the subtype and title are compared here too, never the value. A new list in which a
     * task differs only in its value, such as a checkbox going from false to true, is treated as
     * unchanged, and that row is not rebound.
     */
    override fun areContentsTheSame(
            oldItem: CarInspectionBusinessTaskType,
            newItem: CarInspectionBusinessTaskType
    ): Boolean {
        if (oldItem is CarInspectionBusinessTaskType.Checkbox && newItem !is CarInspectionBusinessTaskType.Checkbox) return false
        if (oldItem is CarInspectionBusinessTaskType.Input && newItem !is CarInspectionBusinessTaskType.Input) return false
        if (oldItem is CarInspectionBusinessTaskType.SingleItem && newItem !is CarInspectionBusinessTaskType.SingleItem) return false
        if (oldItem is CarInspectionBusinessTaskType.MultipleItem && newItem !is CarInspectionBusinessTaskType.MultipleItem) return false
        return if (oldItem is CarInspectionBusinessTaskType.Checkbox) {
            oldItem.title == (newItem as CarInspectionBusinessTaskType.Checkbox).title
        } else if (oldItem is CarInspectionBusinessTaskType.Input) {
            oldItem.title == (newItem as CarInspectionBusinessTaskType.Input).title
        } else if (oldItem is CarInspectionBusinessTaskType.SingleItem) {
            oldItem.title == (newItem as CarInspectionBusinessTaskType.SingleItem).title
        } else {
            (oldItem as CarInspectionBusinessTaskType.MultipleItem).title == (newItem as CarInspectionBusinessTaskType.MultipleItem).title
        }
    }
}) {
    // These codes link getItemViewType to onCreateViewHolder, so both must change together.
    companion object {
        private const val ITEM_VIEW_TYPE_CHECKBOX = 0
        private const val ITEM_VIEW_TYPE_INPUT = 1
        private const val ITEM_VIEW_TYPE_SINGLE_ITEM = 2
        private const val ITEM_VIEW_TYPE_MULTIPLE_ITEM = 3
    }

    // Any task that is not a Checkbox, Input or SingleItem falls through to the multiple-choice
    // code.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CarInspectionBusinessTaskType.Checkbox -> ITEM_VIEW_TYPE_CHECKBOX
            is CarInspectionBusinessTaskType.Input -> ITEM_VIEW_TYPE_INPUT
            is CarInspectionBusinessTaskType.SingleItem -> ITEM_VIEW_TYPE_SINGLE_ITEM
            else -> ITEM_VIEW_TYPE_MULTIPLE_ITEM
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Only codes 0 to 3 are produced by getItemViewType, so the exception is reached only by a
        // code from somewhere else.
        return when (viewType) {
            ITEM_VIEW_TYPE_CHECKBOX -> CheckboxViewHolder.from(parent)

            ITEM_VIEW_TYPE_INPUT -> InputViewHolder.from(parent)

            ITEM_VIEW_TYPE_SINGLE_ITEM -> SingleItemViewHolder.from(parent)

            ITEM_VIEW_TYPE_MULTIPLE_ITEM -> MultipleItemViewHolder.from(parent)

            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder was created for the view type of its position, so each cast below matches
        // the task's subtype. A holder of any other type is left unbound.
        when(holder) {
            is CheckboxViewHolder -> {
                val item = getItem(position) as CarInspectionBusinessTaskType.Checkbox
                holder.bind(item, listener)
            }
            is InputViewHolder -> {
                val item = getItem(position) as CarInspectionBusinessTaskType.Input
                holder.bind(item, listener)
            }
            is SingleItemViewHolder -> {
                val item = getItem(position) as CarInspectionBusinessTaskType.SingleItem
                holder.bind(item, listener)
            }
            is MultipleItemViewHolder -> {
                val item = getItem(position) as CarInspectionBusinessTaskType.MultipleItem
                holder.bind(item, listener)
            }
        }

    }

    class CheckboxViewHolder(private val binding: ItemCarInspectionBusinessTaskCheckboxRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarInspectionBusinessTaskType.Checkbox, listener: CarInspectionBusinessTasksItemListener) {
            binding.itemText.text = item.title
            binding.isCheckBox.isChecked = item.value
            // The toggle starts from the box's displayed state, not from item.value. If the box
            // shows unchecked, a click checks it and reports setNewCheckbox(item, true), using the
            // task captured at this bind.
            binding.isCheckBoxContainer.setOnClickListener {
                val isChecked = !binding.isCheckBox.isChecked
                binding.isCheckBox.isChecked = isChecked
                listener.setNewCheckbox(item, isChecked)
            }
        }

        companion object {
            /**
             * The row is inflated without being attached, because the RecyclerView adds holder
             * views itself.
             */
            fun from(parent: ViewGroup): CheckboxViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCarInspectionBusinessTaskCheckboxRowBinding.inflate(layoutInflater, parent, false)

                return CheckboxViewHolder(binding)
            }
        }
    }


    class InputViewHolder(private val binding: ItemCarInspectionBusinessTaskInputRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the watcher from the last bind so that it can be detached when a recycled holder
         * is bound to another task.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: CarInspectionBusinessTaskType.Input, listener: CarInspectionBusinessTasksItemListener) {
            binding.inputLabel.text = item.title
            // Detaching before setText stops the old watcher from reporting the new text against
            // the previous task. It also stops watchers from piling up on the same field.
            textWatcher?.let { binding.inputText.removeTextChangedListener(it) }
            binding.inputText.setText(item.value)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every change, including each keystroke, and reports the field's
                    // whole current text.
                    listener.setNewInput(item, s.toString())
                }

            }
            // The watcher is attached only after setText, so filling in the stored value does not
            // call setNewInput.
            binding.inputText.addTextChangedListener(watcher)
            textWatcher = watcher
        }

        companion object {
            fun from(parent: ViewGroup): InputViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCarInspectionBusinessTaskInputRowBinding.inflate(layoutInflater, parent, false)

                return InputViewHolder(binding)
            }
        }
    }

    class SingleItemViewHolder(private val binding: ItemCarInspectionBusinessTaskSingleItemRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Used both to inflate the dialog layout and to build the dialog.
         */
        private val context = binding.root.context

        fun bind(singleItem: CarInspectionBusinessTaskType.SingleItem, listener: CarInspectionBusinessTasksItemListener) {
            binding.inputLabel.text = singleItem.title

            // A blank value clears the field.
            if (singleItem.value.isNotBlank()) {
                binding.inputText.text = singleItem.value
            } else {
                binding.inputText.text = ""
            }

            // Each tap inflates a new bottom sheet and a new list adapter, so no dialog state
            // carries over between taps.
            binding.inputContainer.setOnClickListener {
                val bind = LayoutOneLineListBinding.inflate(LayoutInflater.from(context), null, false)

                val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15f).apply {
                    customView(view = bind.root)
                }
                dialog.show()

                bind.titlesRecycler.setHasFixedSize(true)
                bind.titlesRecycler.layoutManager = LinearLayoutManager(bind.root.context)

                // Picking a title closes the sheet, shows the title in the field at once and
                // reports it, without waiting for a new list from the listener.
                val oneLineListAdapter = OneLineListAdapter(OneLineListAdapterClickListener { title ->
                    dialog.dismiss()
                    binding.inputText.text = title
                    listener.setNewSingleItem(singleItem, title)
                })
                bind.titlesRecycler.adapter = oneLineListAdapter
                // The sheet offers the task's items, not its current value, and shows no current
                // selection.
                oneLineListAdapter.submitList(singleItem.items)
            }
        }

        companion object {
            fun from(parent: ViewGroup): SingleItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCarInspectionBusinessTaskSingleItemRowBinding.inflate(layoutInflater, parent, false)

                return SingleItemViewHolder(binding)
            }
        }
    }

    class MultipleItemViewHolder(private val binding: ItemCarInspectionBusinessTaskMultipleItemRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Used both to inflate the dialog layout and to build the dialog.
         */
        private val context = binding.root.context

        fun bind(multipleItem: CarInspectionBusinessTaskType.MultipleItem, listener: CarInspectionBusinessTasksItemListener) {
            binding.inputLabel.text = multipleItem.title

            // An empty list clears the field. Otherwise the list's string form is shown,
            // so ["A", "B"] is shown as "[A, B]".
            if (multipleItem.value.isNotEmpty()) {
                // Rows that are bound again later show the value from the submitted list, which
                // may differ from the text that was set directly in the Apply handler.
                binding.inputText.text = multipleItem.value.toString()
            } else {
                binding.inputText.text = ""
            }

            binding.inputContainer.setOnClickListener {
                val items = multipleItem.items

                // Every choice starts unchecked each time the dialog opens
                val oneLineListItems = items.map { title ->
                    Pair(title, false)
                }.toMutableList()

                val bind = LayoutMultipleChoiseListBinding.inflate(LayoutInflater.from(context), null, false)

                val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15f).apply {
                    customView(view = bind.root)
                }
                dialog.show()

                bind.titlesRecycler.setHasFixedSize(true)
                bind.titlesRecycler.layoutManager = LinearLayoutManager(bind.root.context)

                // Finds the first entry with the tapped title and replaces its pair with the new
                // checked state. If titles repeat, only the first one is ever toggled.
                val multipleChoiceListItemClickListener: (title: String, isChecked: Boolean) -> Unit = { title: String, isChecked: Boolean ->
                    val index = oneLineListItems.indexOfFirst {
                        it.first == title
                    }
                    oneLineListItems[index] = Pair(oneLineListItems[index].first, isChecked)
                }
                val multipleChoiceListAdapter = MultipleChoiceListAdapter(multipleChoiceListItemClickListener)

                // Apply is the only path that reports a selection. Tapping elsewhere to dismiss
                // the sheet reports nothing.
                bind.applyButton.setOnClickListener {

                    dialog.dismiss()
                    // Checked titles keep the order of items, not the order they were tapped. With
                    // items ["A", "B", "C"] and taps on C then A, the result is ["A", "C"], shown
                    // as "[A, C]".
                    val checkedItems = oneLineListItems.filter { it.second }.map { it.first }
                    binding.inputText.text = checkedItems.toString()
                    listener.setNewMultipleItem(multipleItem, checkedItems)
                }

                // Reset only closes the sheet. The local choices are dropped, and neither the
                // field nor the listener is updated.
                bind.resetButton.setOnClickListener {
                    dialog.dismiss()
                }

                bind.titlesRecycler.adapter = multipleChoiceListAdapter
                // The click callback edits oneLineListItems, the same list that Apply filters, so
                // taps made in the sheet are what Apply reports.
                multipleChoiceListAdapter.submitList(oneLineListItems)
            }
        }

        companion object {
            fun from(parent: ViewGroup): MultipleItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCarInspectionBusinessTaskMultipleItemRowBinding.inflate(layoutInflater, parent, false)

                return MultipleItemViewHolder(binding)
            }
        }
    }
}
