/*
 * Carries the park and user ids, optional inspection and car ids, and three flags across an
 * Android Parcel so one screen can hand them to another. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two lists
 * must change together.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CarInspectionArgs(
    val parkId: String,
    val userId: String,
    val isNew: Boolean = false,
    val inspectionId: String?,
    val carId: String?,
    val isNotification: Boolean = false,
    val fromRentalAgreement: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // Each Boolean travels as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(inspectionId)
        dest.writeString(carId)
        dest.writeInt(if (isNotification) 1 else 0)
        dest.writeInt(if (fromRentalAgreement) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarInspectionArgs> {
        override fun createFromParcel(parcel: Parcel): CarInspectionArgs {
            return CarInspectionArgs(
                parkId = parcel.readString()!!,
                userId = parcel.readString()!!,
                isNew = parcel.readInt() != 0,
                inspectionId = parcel.readString(),
                carId = parcel.readString(),
                isNotification = parcel.readInt() != 0,
                fromRentalAgreement = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CarInspectionArgs?> = arrayOfNulls(size)
    }
}
