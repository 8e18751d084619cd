/*
 * Top-up response holding a message and a formUrl string, read through a Moshi-generated adapter.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceData(
    val message: String,
    val formUrl: String
)
