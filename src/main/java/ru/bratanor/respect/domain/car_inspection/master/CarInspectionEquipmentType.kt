/*
 * Rows of the equipment list: either a section title or one equipment item from the remote model.
 */
package ru.bratanor.respect.domain.car_inspection.master

import ru.bratanor.respect.data.remote.models.CarInspectionEquipmentItem

sealed class CarInspectionEquipmentType {
    data class Title(val title: String) : CarInspectionEquipmentType()
    data class Item(val item: CarInspectionEquipmentItem) : CarInspectionEquipmentType()
}
