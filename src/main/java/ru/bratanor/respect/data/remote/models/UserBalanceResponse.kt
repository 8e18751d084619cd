/*
 * Reply model parsed by a Moshi-generated adapter; a missing code becomes 200 and a missing data
 * becomes null.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalanceResponse (
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val code: Int = 200,
    val data: String? = null
)
