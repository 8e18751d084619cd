/*
 * One payout in the list: the id, the creation time and the resulting amount are required, while
 * the method and the status parts may be missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutsListItem(
    val id: String,
    val created: String,
    val method: String? = null,
    val amount_result: String,
    val status: String? = null,
    val status_code: Int? = null,
    val status_text: String? = null
)
