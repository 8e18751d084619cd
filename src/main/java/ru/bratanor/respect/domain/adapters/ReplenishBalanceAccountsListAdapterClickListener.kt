/*
 * Wraps a lambda so a tap on an account row reaches the caller; onClick forwards the tapped item.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.ReplenishBalanceAccountsListItem

class ReplenishBalanceAccountsListAdapterClickListener(
    private val listener: (ReplenishBalanceAccountsListItem) -> Unit
) {
    fun onClick(item: ReplenishBalanceAccountsListItem) = listener(item)
}
