/*
 * Period totals of the partner program stats: the payouts and the per-level figures, each null
 * when missing.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerProgramStatsSum(
    val payouts: String? = null,
    val lvl1: String? = null,
    val lvl2: String? = null,
    val lvl3: String? = null,
    val lvl4: String? = null
)
