/*
 * Cached station keyed by its numeric stationId, so re-inserting the same id replaces the row;
 * fuels and location are also stored here as strings.
 */
package ru.bratanor.respect.data.db.models.benzuber

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "station_info")
data class StationDb(
    @PrimaryKey val stationId: Long,
    val name: String,
    val city: String,
    val address: String,
    val fuels: String,
    val location: String,
    val postpay: Boolean,
    val enable: Boolean,
    val orderBefore: Boolean,
    val takeBefore: Boolean
)
