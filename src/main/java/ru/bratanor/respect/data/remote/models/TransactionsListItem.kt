/*
 * Holds one transaction row, and its natural order puts larger dateTime strings first.
 */
package ru.bratanor.respect.data.remote.models

data class TransactionsListItem(
	val account: String? = null,
	val type: String? = null,
	val direction: String,
	val amount: String,
	val balance: String? = null,
	val dateTime: String,
	val description: String? = null,
	val is_changed: Int? = null,
	val antifraud_block: Int? = null,
	val payouts_block: Int? = null
) : Comparable<TransactionsListItem> {
    override fun compareTo(other: TransactionsListItem): Int {
        // The strings are compared as text, so the order is newest first only when dateTime text
        // sorts chronologically. For example, dateTime "b" against "a" returns -1, which places
        // "b" earlier.
        return if (dateTime > other.dateTime) {
            -1
        } else if (dateTime.compareTo(other.dateTime) < 0) {
            1
        } else {
            0
        }
    }
}
