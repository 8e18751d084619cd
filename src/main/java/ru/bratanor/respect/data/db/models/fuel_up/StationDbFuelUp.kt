package ru.bratanor.respect.data.db.models.fuel_up

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Callers use the names id, prices, enabled, takeOffBefore, fuels; the columns and the getters
// that FuelUpDao_Impl calls keep the table's names.
@Entity(tableName = "station_info_fuel_up")
data class StationDbFuelUp(
    @PrimaryKey @ColumnInfo(name = "stationId") @get:JvmName("getStationId") val id: String,
    val name: String,
    val address: String,
    @ColumnInfo(name = "fuels") @get:JvmName("getFuels") val prices: String,
    val location: String,
    val postpay: Boolean,
    @ColumnInfo(name = "enable") @get:JvmName("getEnable") val enabled: Boolean,
    @ColumnInfo(name = "takeBefore") @get:JvmName("getTakeBefore") val takeOffBefore: Boolean,
    @ColumnInfo(name = "columns") @get:JvmName("getColumns") val fuels: String
)
