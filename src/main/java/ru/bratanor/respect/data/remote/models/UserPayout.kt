/*
 * Payout availability and limits read from JSON through a Moshi-generated adapter.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Only available, max_amount and min_amount are required; block flags default to false and others
 * to null.
 */
@JsonClass(generateAdapter = true)
data class UserPayout(
    val available: Boolean,
    val last_update: String? = null,
    val max_amount: String,
    val min_amount: String,
    val message: String? = null,
    val daily_payout_limit: String? = null,
    val daily_payout_used: String? = null,
    val payouts_mode_select: Boolean? = null,
    val payouts_mode: String? = null,
    val hold_time: String? = null,
    val block_payment_sign: Boolean? = false,
    val block_payment_user_docs_info: Boolean? = false
)
