/*
 * Holds FuelUp fuel prices and finds one by its id.
 */
package ru.bratanor.respect.data.remote.models_fuels

/**
 * A fuel's current price at a FuelUp station.
 */
data class FuelPriceFuelUp(
    val id: String,
    val name: String? = null,
    val price: String? = null
)

/**
 * The first match wins; the result is null when nothing matches or the list is empty.
 */
fun findFuelById(prices: List<FuelPriceFuelUp>, id: String): FuelPriceFuelUp? =
    prices.firstOrNull { it.id == id }
