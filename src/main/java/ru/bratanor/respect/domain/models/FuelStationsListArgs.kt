/*
 * Passes a park id, a user id, an apiKey and a service between screens through a Parcel, written
 * and read as four strings in one order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FuelStationsListArgs(
    val parkId: String,
    val userId: String,
    val apiKey: String,
    val service: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(apiKey)
        dest.writeString(service)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FuelStationsListArgs> {
        override fun createFromParcel(parcel: Parcel): FuelStationsListArgs {
            // All four reads use !!, so each slot must hold a non-null string.
            return FuelStationsListArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FuelStationsListArgs?> = arrayOfNulls(size)
    }
}
