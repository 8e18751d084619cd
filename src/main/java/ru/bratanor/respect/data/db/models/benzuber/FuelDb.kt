/*
 * One fuel of a station, linked by stationId without a declared foreign key, so deleting stations
 * leaves these rows in place.
 */
package ru.bratanor.respect.data.db.models.benzuber

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fuel_info")
data class FuelDb(
    @PrimaryKey(autoGenerate = true) val tableId: Long,
    val fuelId: String,
    val fuelMarka: String,
    val fuelName: String?,
    val stationId: Long
)
