/*
 * Routes checkbox changes for an equipment item to two callbacks: setWasValue goes to the
 * earlier-state callback and setIsValue goes to the current-state callback, with item and value
 * passed unchanged.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.CarInspectionEquipmentItem

class CarInspectionEquipmentsItemListener(private val wasBeforeValue: (item: CarInspectionEquipmentItem, value: Boolean) -> Unit, private val isNowValue: (item: CarInspectionEquipmentItem, value: Boolean) -> Unit) {

    fun setWasValue(item: CarInspectionEquipmentItem, value: Boolean) {
        wasBeforeValue(item, value)
    }

    fun setIsValue(item: CarInspectionEquipmentItem, value: Boolean) {
        isNowValue(item, value)
    }
}
