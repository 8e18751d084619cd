/*
 * Room DAO for a second station cache in one table keyed by a string stationId: inserting an
 * existing id replaces that row, the delete clears the table, and every call blocks.
 */
package ru.bratanor.respect.data.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp

@Dao
interface FuelUpDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStation(station: StationDbFuelUp)

    @Query("select count(*) from station_info_fuel_up")
    fun stationsCount(): Long

    @Query("select * from station_info_fuel_up")
    fun getStations(): List<StationDbFuelUp>

    @Query("delete from station_info_fuel_up")
    fun deleteStations()
}
