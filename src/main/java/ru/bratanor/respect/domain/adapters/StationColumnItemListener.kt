/*
 * Wraps a lambda that receives the clicked column together with its adapter position.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.ColumnInfoDomain

class StationColumnItemListener(private val listener: (ColumnInfoDomain, Int) -> Unit) {
    fun onClick(column: ColumnInfoDomain, clickedPosition: Int) =
        listener(column, clickedPosition)
}
