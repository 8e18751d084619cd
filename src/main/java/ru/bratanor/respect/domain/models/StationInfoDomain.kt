package ru.bratanor.respect.domain.models

/**
 * A fuel station of either service as the stations list shows it. columns maps a column's name to
 * the ids of its fuels (FuelUp only; Benzuber stations load theirs on the detail screen).
 */
data class StationInfoDomain(
    val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val fuels: List<FuelInfoDomain>,
    val columns: Map<String, List<String>>?,
    val orderBefore: Boolean,
    val takeBefore: Boolean,
    val enabled: Boolean
)
