/*
 * Penalty detail payload: the penalty itself and its log, each possibly null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltyDetailData(
    val penalty: PenaltyDetailPenalty? = null,
    val log: List<PenaltyDetailLogItem>? = null
)
