package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * sum totals the period; chart_data holds one entry per day, oldest first.
 */
@JsonClass(generateAdapter = true)
data class PartnerProgramStatsData(
    val sum: PartnerProgramStatsSum? = null,
    val chart_data: List<PartnerProgramStatsItem>? = null
)
