/*
 * Wraps a lambda so the penalties adapter can report which penalty row was tapped.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.PenaltiesListItem

class PenaltiesListItemListener(private val listener: (item: PenaltiesListItem) -> Unit) {

    fun onClick(item: PenaltiesListItem) =
        listener(item)
}
