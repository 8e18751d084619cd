package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * amount is the sum with commission, amount_result the sum paid out.
 */
@JsonClass(generateAdapter = true)
data class PayoutCommissionData(
    val amount: String,
    val amount_result: String,
    val commission: String
)
