/*
 * One payout method offered by the park; selected is false unless the reply marks it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    val id: String,
    val type: String,
    val name: String,
    val description: String,
    val selected: Boolean = false
)
