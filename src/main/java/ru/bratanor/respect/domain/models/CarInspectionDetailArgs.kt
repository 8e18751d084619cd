/*
 * Bundles the park and user ids with a whole inspection list item so that all three can travel
 * through a Parcel. The creator reads the two strings first and then hands the same parcel to the
 * item's own creator.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

import ru.bratanor.respect.data.remote.models.CarInspectionsListItem

data class CarInspectionDetailArgs(
    val parkId: String,
    val userId: String,
    val item: CarInspectionsListItem
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // The item's fields follow the two strings in the parcel, so the item must read back
        // exactly what it writes here.
        item.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarInspectionDetailArgs> {
        override fun createFromParcel(parcel: Parcel): CarInspectionDetailArgs {
            return CarInspectionDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                CarInspectionsListItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CarInspectionDetailArgs?> = arrayOfNulls(size)
    }
}
