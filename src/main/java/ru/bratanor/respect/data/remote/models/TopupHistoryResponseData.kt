/*
 * One page of top-up history, whose items default to null when the payload omits them.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class TopupHistoryResponseData(
    val offset: Int,
    val limit: Int,
    val total: Int,
    val items: List<TopupHistoryResponseItem>? = null,
)
