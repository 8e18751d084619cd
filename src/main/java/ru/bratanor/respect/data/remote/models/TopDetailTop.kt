package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * place is a number as text ("-" when unplaced); account ("bonus", "internal" or "free") says how
 * bonus is shown.
 */
@JsonClass(generateAdapter = true)
data class TopDetailTop(
    val place: String,
    val user: String? = null,
    val value: String? = null,
    val bonus: String? = null,
    val account: String? = null
)
