/*
 * A Parcelable park id, user id, top id and title, all four non-null strings, written in that
 * order and read back in the same order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TopDetailArgs(
    val parkId: String,
    val userId: String,
    val topId: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(topId)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopDetailArgs> {
        override fun createFromParcel(parcel: Parcel): TopDetailArgs {
            // The title is also read with !!, so it must never be null here, unlike the nullable
            // title of PhotocontrolDetailArgs.
            return TopDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TopDetailArgs?> = arrayOfNulls(size)
    }
}
