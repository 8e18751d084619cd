/*
 * Groups the values a turnover view shows: the limit flag, the progress value, ready-made text
 * fields, the month points and the application entries.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

data class TurnoverUi(
    val isLimitReached: Boolean,
    val currentValue: String,
    val ofText: String,
    val progress: Int,
    val footStart: String,
    val remainingText: String,
    val footEnd: String,
    val chartTitle: String,
    val chartSubtitle: String,
    val chartLegend: String,
    val months: List<MonthPoint>,
    val applications: List<ApplicationUi>
)
