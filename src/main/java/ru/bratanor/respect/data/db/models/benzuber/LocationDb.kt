/*
 * Stores one latitude/longitude pair per Room row, tied to a station by stationId.
 */
package ru.bratanor.respect.data.db.models.benzuber

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nothing makes stationId unique, so one station can have several rows.
 */
@Entity(tableName = "location_info")
data class LocationDb(
    @PrimaryKey(autoGenerate = true) val tableId: Long,
    val lat: Double,
    val lon: Double,
    val stationId: Long
)
