package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * status_code: 1 active, 5 paused, 7 completed. A null amount_limit means no limit.
 */
@JsonClass(generateAdapter = true)
data class RegularPaymentsListItem(
    val id: String,
    val amount: String,
    val amount_current: String,
    val amount_limit: String? = null,
    val account: String? = null,
    val type: String? = null,
    val period: String? = null,
    val description: String? = null,
    val status: String? = null,
    val status_code: Int? = null
)
