/*
 * Forwards a tapped column fuel and its list position, unchanged, to the wrapped lambda.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.FuelInfoDomain

class ColumnFuelClickListener(private val listener: (columnFuel: FuelInfoDomain, clickedPosition: Int) -> Unit) {
    fun onClick(columnFuel: FuelInfoDomain, clickedPosition: Int) = listener(columnFuel, clickedPosition)
}
