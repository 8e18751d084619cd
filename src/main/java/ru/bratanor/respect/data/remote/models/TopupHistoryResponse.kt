/*
 * Models a top-up history reply whose optional data holds one page of items.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class TopupHistoryResponse(
    val success: Boolean,
    val message: String,
    val data: TopupHistoryResponseData? = null,
    val code: Int = 200,
){
    fun toListOfItems(): List<TopupHistoryResponseItem> {
        // Returns an empty list when either data or its items is null.
        return this.data?.items ?: emptyList()
    }
}
