/*
 * Wraps a lambda so adapters can pass a tapped parks list item to it.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.ParksListItem

class ParksListItemClickListener(private val listener: (ParksListItem) -> Unit) {
    fun onClick(parkListItem: ParksListItem) = listener(parkListItem)
}
