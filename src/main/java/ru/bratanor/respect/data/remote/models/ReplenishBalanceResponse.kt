/*
 * Moshi-generated model of a balance replenishment reply; code defaults to 200 and data to null
 * when absent.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishBalanceResponse (
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: ReplenishBalanceData? = null,
    var type: String = ""
)
