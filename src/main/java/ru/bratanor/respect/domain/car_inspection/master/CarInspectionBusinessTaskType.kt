/*
 * Each task row keeps the answer collected for it; value is mutable so rows are filled in place,
 * and because these are data classes their equality includes the current value.
 */
package ru.bratanor.respect.domain.car_inspection.master

/**
 * Rows of the business tasks step: a checkbox, a text input, a single choice and a multiple
 * choice from items, each keyed by its title and holding the value the driver gave.
 */
sealed class CarInspectionBusinessTaskType {
    data class Checkbox(val title: String, var value: Boolean = false) : CarInspectionBusinessTaskType()
    data class Input(val title: String, var value: String = "") : CarInspectionBusinessTaskType()
    data class SingleItem(val title: String, val items: List<String>, var value: String = "") : CarInspectionBusinessTaskType()
    data class MultipleItem(val title: String, val items: List<String>, var value: List<String> = emptyList()) : CarInspectionBusinessTaskType()
}
