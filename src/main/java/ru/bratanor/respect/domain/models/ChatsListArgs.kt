/*
 * Passes a park id, a user id and a notification flag between screens through a Parcel, in one
 * fixed order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatsListArgs(
    val parkId: String,
    val userId: String,
    val isNotification: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // The flag travels as int 1 or 0; createFromParcel reads any non-zero int as true.
        dest.writeInt(if (isNotification) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatsListArgs> {
        override fun createFromParcel(parcel: Parcel): ChatsListArgs {
            return ChatsListArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatsListArgs?> = arrayOfNulls(size)
    }
}
