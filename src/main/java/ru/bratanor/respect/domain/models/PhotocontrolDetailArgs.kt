/*
 * Parcelable arguments for one photocontrol: ids, a nullable title and an isNotification flag,
 * written and read back in one fixed order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhotocontrolDetailArgs(
    val parkId: String,
    val userId: String,
    val photocontrolId: String,
    val title: String?,
    val isNotification: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(photocontrolId)
        // The title may be null, so its read, unlike the reads of the ids, has no !!.
        dest.writeString(title)
        // The flag travels as 1 or 0, and any non-zero int reads back as true.
        dest.writeInt(if (isNotification) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotocontrolDetailArgs> {
        override fun createFromParcel(parcel: Parcel): PhotocontrolDetailArgs {
            return PhotocontrolDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhotocontrolDetailArgs?> = arrayOfNulls(size)
    }
}
