/*
 * Wraps a lambda so adapters can hand a tapped shift to their caller.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.ShiftCompact

class ShiftsListItemClickListener(private val listener: (ShiftCompact) -> Unit) {
    fun onClick(shift: ShiftCompact) = listener(shift)
}
