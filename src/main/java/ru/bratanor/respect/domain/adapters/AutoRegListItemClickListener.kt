/*
 * Wraps a callback for a tapped auto-registration item, and onClick simply forwards the item to
 * it.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.AutoRegListItem

class AutoRegListItemClickListener(private val listener: (applicationItem: AutoRegListItem) -> Unit) {
    fun onClick(applicationItem: AutoRegListItem) {
        listener(applicationItem)
    }
}
