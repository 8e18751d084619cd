/*
 * Wraps a lambda that receives the tapped top from TopsListAdapter rows.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.TopsListDataItem

class TopItemListener(private val listener: (TopsListDataItem) -> Unit) {
    fun onClick(item: TopsListDataItem) = listener(item)
}
