/*
 * Models a station's columns and the priced fuels each one pours; locked and postpay default to
 * false and products to an empty list.
 */
package ru.bratanor.respect.data.remote.models_fuels

/**
 * One column of a Benzuber station, with the fuels (products) it pours.
 */
data class StationColumnBenzuber(
    val columnId: String,
    val columnNumber: String,
    val columnLocked: Boolean = false,
    val postpay: Boolean = false,
    val products: List<ColumnProductBenzuber> = emptyList()
)

/**
 * productPrice is a Double.
 */
data class ColumnProductBenzuber(
    val productId: String,
    val productName: String,
    val productPrice: Double
)
