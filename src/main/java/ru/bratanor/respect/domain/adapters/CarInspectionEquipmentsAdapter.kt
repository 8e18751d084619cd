/*
 * Shows an equipment checklist that mixes section titles and items. Each item row has a read-only
 * "was" checkbox holding the earlier status and an "is" checkbox holding the current one.
 * getItemViewType sends Title entries to one layout and all other entries to the item layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder binds it from the entry at
 * that position. Changes to the "is" state go out through CarInspectionEquipmentsItemListener, and
 * when isEditable is false the rows only display values.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.databinding.ItemCarInspectionEquipmentItemRowBinding
import ru.bratanor.respect.databinding.ItemCarInspectionEquipmentTitleRowBinding
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionEquipmentType

class CarInspectionEquipmentsAdapter(private val listener: CarInspectionEquipmentsItemListener, private val isEditable: Boolean = true) : ListAdapter<CarInspectionEquipmentType, RecyclerView.ViewHolder>(diffUtil) {

  companion object {

    private const val ITEM_VIEW_TYPE_TITLE = 0
    private const val ITEM_VIEW_TYPE_ITEM = 1

    private val diffUtil = object : DiffUtil.ItemCallback<CarInspectionEquipmentType>() {
      override fun areItemsTheSame(
              oldItem: CarInspectionEquipmentType,
              newItem: CarInspectionEquipmentType
      ): Boolean {

        // A title matches only another title with the same text. An item matches by item.id, so an
        // item whose fields change keeps its row. A Title compared with an Item returns false, in
        // either order.
        return if (oldItem is CarInspectionEquipmentType.Title) {

          if (newItem !is CarInspectionEquipmentType.Title) return false

          oldItem.title == newItem.title
        } else {

          if (oldItem is CarInspectionEquipmentType.Item && newItem !is CarInspectionEquipmentType.Item) return false

          (oldItem as CarInspectionEquipmentType.Item).item.id == (newItem as CarInspectionEquipmentType.Item).item.id
        }
      }

      override fun areContentsTheSame(
              oldItem: CarInspectionEquipmentType,
              newItem: CarInspectionEquipmentType
      ): Boolean {

        return if (oldItem is CarInspectionEquipmentType.Title) {

          if (newItem !is CarInspectionEquipmentType.Title) return false

          oldItem.title == newItem.title
        } else {

          // Item contents compare the whole item with ==, so a change in status or status_after
          // causes the row to be rebound.
          if (oldItem is CarInspectionEquipmentType.Item && newItem !is CarInspectionEquipmentType.Item) return false

          (oldItem as CarInspectionEquipmentType.Item).item == (newItem as CarInspectionEquipmentType.Item).item
        }
      }
    }
  }

  override fun getItemViewType(position: Int): Int {

    val item = getItem(position)

    // Only Title entries get the title layout, and every other entry is laid out as an item.
    if (item is CarInspectionEquipmentType.Title) return ITEM_VIEW_TYPE_TITLE

    return ITEM_VIEW_TYPE_ITEM
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    return when (viewType) {

      ITEM_VIEW_TYPE_TITLE -> TitleViewHolder.from(parent)
      ITEM_VIEW_TYPE_ITEM -> ItemViewHolder.from(parent)
      else -> {
        throw IllegalArgumentException("Unknown ViewType")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    // The holder class, which comes from the view type, decides the cast, so the entry at this
    // position must be of the matching kind.
    if (holder is TitleViewHolder) {

      holder.bind(getItem(position) as CarInspectionEquipmentType.Title)
      return
    }

    if (holder is ItemViewHolder) {

      holder.bind(getItem(position) as CarInspectionEquipmentType.Item, listener, isEditable)
    }
  }

  class ItemViewHolder(private val binding: ItemCarInspectionEquipmentItemRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarInspectionEquipmentType.Item, listener: CarInspectionEquipmentsItemListener, isEditable: Boolean = true) {

      binding.wasCheckBox.apply {

        // The earlier status is for display only. The old listener is removed before isChecked is
        // set, so a recycled row does not report its previous item when this value is set.
        isEnabled = false
        setOnCheckedChangeListener(null)
        isChecked = item.item.status
      }

      binding.isCheckBox.apply {

        // A null status_after is shown as unchecked.
        isChecked = item.item.status_after ?: false
      }

      binding.isCheckBox.isEnabled = isEditable

      binding.itemText.text = item.item.name

      binding.wasCheckBox.setOnCheckedChangeListener { _, _ ->

        listener.setWasValue(item.item, binding.wasCheckBox.isChecked)
      }

      // The whole container toggles the checkbox, only when editing is allowed
      binding.isCheckBoxContainer.setOnClickListener {

        if (!isEditable) return@setOnClickListener

        binding.isCheckBox.isChecked = !binding.isCheckBox.isChecked

        // The value sent is the state that was just toggled, so the listener receives the new "is"
        // state for this item.
        listener.setIsValue(item.item, binding.isCheckBox.isChecked)
      }
    }

    companion object {
      fun from(parent: ViewGroup): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCarInspectionEquipmentItemRowBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding)
      }
    }
  }

  class TitleViewHolder(private val binding: ItemCarInspectionEquipmentTitleRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarInspectionEquipmentType.Title) {
      binding.itemText.text = item.title
    }

    companion object {
      fun from(parent: ViewGroup): TitleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCarInspectionEquipmentTitleRowBinding.inflate(layoutInflater, parent, false)
        return TitleViewHolder(binding)
      }
    }
  }
}
