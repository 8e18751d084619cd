/*
 * Wraps a lambda so the payouts adapter can report which payout row was tapped.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.PayoutsListItem

class PayoutsListItemListener(private val listener: (payout: PayoutsListItem) -> Unit) {

    fun onClick(payout: PayoutsListItem) =
        listener(payout)
}
