/*
 * Packs a park id and a user id into an Android Parcel and rebuilds them from one, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParkContactsArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them, and a null string throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkContactsArgs> {
            override fun createFromParcel(parcel: Parcel): ParkContactsArgs {
                return ParkContactsArgs(parcel)
            }

            override fun newArray(size: Int): Array<ParkContactsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
