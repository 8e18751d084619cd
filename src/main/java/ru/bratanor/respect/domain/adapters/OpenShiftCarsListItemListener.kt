/*
 * Wraps a callback lambda; onClick passes the tapped car straight to it.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.ShiftSettingsCar

class OpenShiftCarsListItemListener(private val listener: (car: ShiftSettingsCar) -> Unit) {
    fun onClick(car: ShiftSettingsCar) = listener(car)
}
