/*
 * Room DAO for one provider's cached station catalogue in three tables: stations keyed by
 * stationId, and fuels and locations pointing back to them by stationId. Every call blocks, so
 * callers run it off the main thread; each delete clears a whole table at once.
 */
package ru.bratanor.respect.data.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.respect.data.db.models.benzuber.FuelDb
import ru.bratanor.respect.data.db.models.benzuber.LocationDb
import ru.bratanor.respect.data.db.models.benzuber.StationDb

@Dao
interface BenzuberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStation(station: StationDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuels(fuels: List<FuelDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(location: LocationDb)

    @Query("select count(*) from station_info")
    fun stationsCount(): Long

    @Query("select * from station_info")
    fun getStations(): List<StationDb>

    @Query("select * from fuel_info")
    fun getFuels(): List<FuelDb>

    @Query("select * from location_info")
    fun getLocations(): List<LocationDb>

    @Query("delete from station_info")
    fun deleteStations()

    @Query("delete from fuel_info")
    fun deleteFuels()

    @Query("delete from location_info")
    fun deleteLocations()
}
