/*
 * Holds one month's label and display text, plus its marker, which defaults to NONE.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

data class MonthPoint(
    val name: String,
    val value: String,
    val marker: MonthMarker = MonthMarker.NONE
)
