/*
 * Wraps a lambda so rows can report a clicked trip through onClick.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.TripsListItem

class TripsListItemListener(private val listener: (item: TripsListItem) -> Unit) {
    fun onClick(trip: TripsListItem) = listener(trip)
}
