/*
 * Parcelable arguments for passing a photocontrol: three ids, four Boolean flags and an optional
 * rental agreement id. Every field is written in declaration order, and createFromParcel reads
 * them back in that order. Adding a field therefore means changing both methods at the same
 * position.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PhotocontrolPassingArgs(
    val parkId: String,
    val userId: String,
    val photocontrolId: String,
    val isShift: Boolean = false,
    val isOdometerNecessary: Boolean = false,
    val isNotification: Boolean = false,
    val fromRentalAgreement: Boolean = false,
    val rentalAgreementId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(photocontrolId)
        // Each flag is written as 1 or 0 and is read back as true when the int is non-zero.
        dest.writeInt(if (isShift) 1 else 0)
        dest.writeInt(if (isOdometerNecessary) 1 else 0)
        dest.writeInt(if (isNotification) 1 else 0)
        dest.writeInt(if (fromRentalAgreement) 1 else 0)
        // Nullable and written last; its read has no !!, so a null survives the round trip.
        dest.writeString(rentalAgreementId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotocontrolPassingArgs> {
        override fun createFromParcel(parcel: Parcel): PhotocontrolPassingArgs {
            return PhotocontrolPassingArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhotocontrolPassingArgs?> = arrayOfNulls(size)
    }
}
