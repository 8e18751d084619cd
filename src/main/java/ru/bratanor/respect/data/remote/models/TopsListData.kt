/*
 * A payload listing tops; list is empty, never null, when the JSON omits it.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopsListData(
    val list: List<TopsListDataItem> = emptyList()
)
