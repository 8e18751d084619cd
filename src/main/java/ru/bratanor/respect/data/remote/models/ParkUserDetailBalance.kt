package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Amounts arrive as strings; last_update is null while the balance is being refreshed.
 */
@JsonClass(generateAdapter = true)
data class ParkUserDetailBalance(
    val amount: String,
    val hold: String,
    val blocked: String,
    val last_update: String? = null
)
