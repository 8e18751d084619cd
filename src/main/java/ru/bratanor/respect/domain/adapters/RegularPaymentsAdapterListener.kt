/*
 * Wraps a lambda so regular payment row taps reach the caller; onClick forwards the item.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.RegularPaymentsListItem

class RegularPaymentsAdapterListener(private val listener: (RegularPaymentsListItem) -> Unit) {
    fun onClick(item: RegularPaymentsListItem) = listener(item)
}
