/*
 * Describes one kotlinx.serialization record of yearly integer figures, a progress value, an alert
 * flag and two nested lists.
 */
package ru.bratanor.respect.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes, and the snake_case
 * keys map through SerialName.
 */
@Serializable
data class IpTurnoverData(
    @SerialName("current_year") val currentYear: Int = 0,
    val limit: Int = 0,
    @SerialName("turnover_year") val turnoverYear: Int = 0,
    val left: Int = 0,
    val progress: Double = 0.0,
    val alert: Boolean = false,
    @SerialName("alert_threshold") val alertThreshold: Int = 0,
    val monthly: List<IpMonthly> = emptyList(),
    val applications: List<IpApplication> = emptyList(),
)
