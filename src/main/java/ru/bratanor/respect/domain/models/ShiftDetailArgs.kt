/*
 * A Parcelable park id, user id and shift id, written to the parcel in that order and read back
 * the same way.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ShiftDetailArgs(
    val parkId: String,
    val userId: String,
    val shiftId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // The shift id is last on both sides; any new field must take the same place in both
        // methods.
        dest.writeString(shiftId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShiftDetailArgs> {
        override fun createFromParcel(parcel: Parcel): ShiftDetailArgs {
            return ShiftDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShiftDetailArgs?> = arrayOfNulls(size)
    }
}
