package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Commissions are percents as strings; the messages are shown on the card and SBP tabs.
 */
@JsonClass(generateAdapter = true)
data class ReplenishBalanceInfoData(
    val accounts: List<UserAccount>? = null,
    val cards: List<ReplenishBalanceInfoCard>? = null,
    val commission: String? = null,
    val sbp_commission: String? = null,
    val message: String? = null,
    val sbp_message: String? = null
)
