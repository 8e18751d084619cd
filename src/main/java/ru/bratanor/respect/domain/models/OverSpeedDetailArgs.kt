/*
 * A Parcelable bundle of park id, user id and the id of one over-speed record. writeToParcel
 * writes the three strings in order, and createFromParcel reads them back in the same order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class OverSpeedDetailArgs(
    val parkId: String,
    val userId: String,
    val overSpeedId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // Written last, so it must also be read last.
        dest.writeString(overSpeedId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OverSpeedDetailArgs> {
        override fun createFromParcel(parcel: Parcel): OverSpeedDetailArgs {
            return OverSpeedDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OverSpeedDetailArgs?> = arrayOfNulls(size)
    }
}
