/*
 * Carries a park id and a user id as a Parcelable, writing both strings in turn and rebuilding the
 * object by reading them in that order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class OverSpeedListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OverSpeedListArgs> {
        override fun createFromParcel(parcel: Parcel): OverSpeedListArgs {
            return OverSpeedListArgs(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Lets the platform allocate typed arrays of this class, filled with nulls.
         */
        override fun newArray(size: Int): Array<OverSpeedListArgs?> = arrayOfNulls(size)
    }
}
