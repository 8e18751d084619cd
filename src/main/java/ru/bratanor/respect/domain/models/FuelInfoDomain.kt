/*
 * Describes a fuel with id, name and a price that can be set later.
 */
package ru.bratanor.respect.domain.models

/**
 * A fuel a station or column offers; price is filled in once the station's prices are known.
 */
data class FuelInfoDomain(
    val id: String,
    val name: String,
    var price: String? = null
)

/**
 * Returns the first match only; null when none matches.
 */
fun findFuelById(fuels: List<FuelInfoDomain>, id: String): FuelInfoDomain? =
    fuels.firstOrNull { it.id == id }
