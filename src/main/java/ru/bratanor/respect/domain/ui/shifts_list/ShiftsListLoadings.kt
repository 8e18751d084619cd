/*
 * Holds a single mutable flag, closeShift, which starts out false.
 */
package ru.bratanor.respect.domain.ui.shifts_list

data class ShiftsListLoadings(
    var closeShift: Boolean = false
)
