/*
 * Shows a list of cars as rows with a photo, a name and a number, and hands the item of a tapped
 * row to the listener given at construction. ListAdapter works out list updates with the
 * companion's DiffUtil callback. onCreateViewHolder inflates a row through CarViewHolder.from, and
 * onBindViewHolder fills that row from the item at its position.
 */
package ru.bratanor.respect.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.data.remote.models.CarInspectionCarsListItem
import ru.bratanor.respect.databinding.ItemCarInspectionCarsListRowBinding
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.loadImageNetwork

class CarInspectionCarsListAdapter(private val listener: (CarInspectionCarsListItem) -> Unit) : ListAdapter<CarInspectionCarsListItem, RecyclerView.ViewHolder>(diffUtil){

  companion object {

    private val diffUtil = object : DiffUtil.ItemCallback<CarInspectionCarsListItem>() {
      override fun areItemsTheSame(oldItem: CarInspectionCarsListItem, newItem: CarInspectionCarsListItem): Boolean {
        // Two rows count as the same car when car_id matches, so a car whose other fields change
        // keeps its row and is rebound instead of being removed and inserted again.
        return oldItem.car_id == newItem.car_id
      }

      override fun areContentsTheSame(oldItem: CarInspectionCarsListItem, newItem: CarInspectionCarsListItem): Boolean {
        return oldItem == newItem
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CarViewHolder.from(parent)

  /**
   * The cast holds because onCreateViewHolder only ever creates a CarViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as CarViewHolder).bind(getItem(position), listener)


  class CarViewHolder(private val binding: ItemCarInspectionCarsListRowBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    fun bind(item: CarInspectionCarsListItem, listener: (CarInspectionCarsListItem) -> Unit) {
      // Both name and number come from the same name string, through the getCarName and
      // getCarNumber helpers.
      binding.carImage.loadImageNetwork(item.photo)
      binding.carName.text = item.name.getCarName()
      binding.carNumber.text = item.name.getCarNumber()
      // The click listener is replaced on every bind, so a recycled row reports the item it now
      // shows.
      binding.root.setOnClickListener {
        listener(item)
      }
    }

    companion object {
      fun from(parent: ViewGroup): CarViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCarInspectionCarsListRowBinding.inflate(layoutInflater, parent, false)
        return CarViewHolder(binding)
      }
    }
  }

}
