/*
 * Models a FuelUp station with its location, fuel list and columns. Only id, name, address,
 * location and enable are required; the rest may be null.
 */
package ru.bratanor.respect.data.remote.models_fuels

/**
 * One FuelUp station. columns maps a column's name to the ids of the fuels it pours.
 */
data class StationInfoFuelUp(
    val id: String,
    val name: String,
    val address: String,
    val location: StationLocationFuelUp,
    val fuels: List<StationFuelFuelUp>? = null,
    val columns: Map<String, StationColumnFuelUp>? = null,
    val postPay: Boolean? = null,
    val enable: Boolean,
    val takeOffBefore: Boolean? = null
)

data class StationLocationFuelUp(val lat: Double, val lon: Double)

data class StationFuelFuelUp(val id: String, val name: String)

/**
 * A column whose JSON has no fuels key gets an empty list.
 */
data class StationColumnFuelUp(val fuels: List<String> = emptyList())
