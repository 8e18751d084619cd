/*
 * Serializable pair of integer month and amount; either key missing from the JSON decodes as 0.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class IpMonthly(
    val month: Int = 0,
    val amount: Int = 0,
)
