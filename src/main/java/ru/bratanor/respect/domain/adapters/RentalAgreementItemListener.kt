/*
 * Wraps a lambda so rental agreement row taps reach the caller; onClick forwards the item.
 */
package ru.bratanor.respect.domain.adapters

import ru.bratanor.respect.data.remote.models.RentalAgreementItem

class RentalAgreementItemListener(private val listener: (RentalAgreementItem) -> Unit) {
    fun onClick(item: RentalAgreementItem) = listener(item)
}
