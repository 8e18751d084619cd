/*
 * Wraps a lambda so rows can report the tapped payout settings item.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.PayoutSettingsItem

class PayoutSettingsItemListener(private val listener: (item: PayoutSettingsItem) -> Unit) {
    fun onClick(item: PayoutSettingsItem) = listener(item)
}
