/*
 * Passes a park id and a user id through a Parcel by writing both as strings in that order and
 * reading them back in the same order. The !! makes a null in either slot throw on read.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CarInspectionsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarInspectionsListArgs> {
        override fun createFromParcel(parcel: Parcel): CarInspectionsListArgs {
            return CarInspectionsListArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CarInspectionsListArgs?> = arrayOfNulls(size)
    }
}
