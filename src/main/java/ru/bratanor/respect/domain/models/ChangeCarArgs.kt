/*
 * Parcels a park id and a user id as two strings, written and read in the same order. The reader
 * asserts both are non-null, so a parcel missing either one throws.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChangeCarArgs(
    val parkId: String,
    val userId: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangeCarArgs> {
        override fun createFromParcel(parcel: Parcel): ChangeCarArgs {
            return ChangeCarArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChangeCarArgs?> = arrayOfNulls(size)
    }
}
