/*
 * Wraps a lambda so that a PayoutSettingsItem tap reaches it through onClick.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.domain.models.PayoutSettingsItem

class RequestPayoutSettingsItemListener(private val listener: (item: PayoutSettingsItem) -> Unit) {
    fun onClick(item: PayoutSettingsItem) = listener(item)
}
