/*
 * Carries a fuel station's identifiers, titles, address, coordinates, two ordering flags and
 * column data between screens through a Parcel. Coordinates and column data travel as strings.
 * writeToParcel and createFromParcel form a positional format of ten strings, two ints and two
 * more strings, so any new or moved field must change in both methods at the same position.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FuelStationDetailArgs(
    val parkId: String,
    val userId: String,
    val apiKey: String,
    val service: String,
    val stationId: String,
    val title: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    val orderBefore: Boolean,
    val takeBefore: Boolean,
    val columns: String,
    val columnFuels: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(apiKey)
        dest.writeString(service)
        dest.writeString(stationId)
        dest.writeString(title)
        dest.writeString(address)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(name)
        // Both flags go as ints, 1 for true and 0 for false, between name and columns.
        dest.writeInt(if (orderBefore) 1 else 0)
        dest.writeInt(if (takeBefore) 1 else 0)
        dest.writeString(columns)
        dest.writeString(columnFuels)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FuelStationDetailArgs> {
        override fun createFromParcel(parcel: Parcel): FuelStationDetailArgs {
            // Every string read uses !!, matching the non-null fields, and each boolean is true
            // for any non-zero int.
            return FuelStationDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FuelStationDetailArgs?> = arrayOfNulls(size)
    }
}
