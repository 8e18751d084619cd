/*
 * Station row of the second cache, keyed by a string id, with fuels, location and columns stored
 * as plain strings.
 */
package ru.bratanor.respect.data.db.models.fuel_up

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "station_info_fuel_up")
data class StationDbFuelUp(
    @PrimaryKey val stationId: String,
    val name: String,
    val address: String,
    val fuels: String,
    val location: String,
    val postpay: Boolean,
    val enable: Boolean,
    val takeBefore: Boolean,
    val columns: String
)
