/*
 * Wraps four callbacks, one for each kind of business task input (checkbox, text input, single
 * choice and multiple choice), so that a list can report edits through one object. Each setNew
 * method passes its item and new value unchanged to the matching callback and keeps no state or
 * checks of its own.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.car_inspection.master.CarInspectionBusinessTaskType

/**
 * The caller decides what each change does; this class only routes the change by argument type.
 */
class CarInspectionBusinessTasksItemListener(private val checkboxChanged: (item: CarInspectionBusinessTaskType.Checkbox, newValue: Boolean) -> Unit,
                                             private val inputChanged: (item: CarInspectionBusinessTaskType.Input, newValue: String) -> Unit,
                                             private val singleItemChanged: (item: CarInspectionBusinessTaskType.SingleItem, newValue: String) -> Unit,
                                             private val multipleItemChanged: (item: CarInspectionBusinessTaskType.MultipleItem, newValue: List<String>) -> Unit) {

  fun setNewCheckbox(item: CarInspectionBusinessTaskType.Checkbox, newValue: Boolean) {
    checkboxChanged(item, newValue)
  }

  fun setNewInput(item: CarInspectionBusinessTaskType.Input, newValue: String) {
    inputChanged(item, newValue)
  }

  fun setNewSingleItem(item: CarInspectionBusinessTaskType.SingleItem, newValue: String) {
    singleItemChanged(item, newValue)
  }

  fun setNewMultipleItem(item: CarInspectionBusinessTaskType.MultipleItem, newValue: List<String>) {
    multipleItemChanged(item, newValue)
  }
}
