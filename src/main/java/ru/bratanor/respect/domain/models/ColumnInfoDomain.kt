package ru.bratanor.respect.domain.models

/**
 * A station's fuel column and the fuels it pours.
 */
data class ColumnInfoDomain(
    val columnId: String,
    val columnNumber: String,
    val columnLocked: Boolean,
    val postpay: Boolean,
    val fuels: List<FuelInfoDomain>
)
