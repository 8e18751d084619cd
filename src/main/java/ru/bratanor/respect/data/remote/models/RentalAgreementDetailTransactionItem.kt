/*
 * One transaction from a contract's detail reply, which can be turned into the shared transaction
 * list item.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalAgreementDetailTransactionItem(
    val type: String? = null,
    val direction: String,
    val amount: String,
    val dateTime: String,
    val description: String? = null
) {
    /**
     * Copies each field under the same name; a null type or description stays null.
     */
    fun toTransactionItem() = TransactionsListItem(
        type = type,
        direction = direction,
        amount = amount,
        dateTime = dateTime,
        description = description
    )
}
