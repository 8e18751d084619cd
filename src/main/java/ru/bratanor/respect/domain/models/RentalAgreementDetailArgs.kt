/*
 * Serializes the arguments for a contract detail view into a Parcel. It writes three strings
 * first, then the status and two flags as ints, and CREATOR reads them back in exactly that
 * sequence.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RentalAgreementDetailArgs(
    val parkId: String,
    val userId: String,
    val contractId: String,
    var statusId: Int,
    val isNotification: Boolean = false,
    val fromPhotoControl: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(contractId)
        dest.writeInt(statusId)
        // Booleans are written as 1 or 0 so they can be read back with readInt. For example,
        // fromPhotoControl = true writes 1.
        dest.writeInt(if (isNotification) 1 else 0)
        dest.writeInt(if (fromPhotoControl) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RentalAgreementDetailArgs> {
        override fun createFromParcel(parcel: Parcel): RentalAgreementDetailArgs {
            val parkId = parcel.readString()
            val userId = parcel.readString()
            val contractId = parcel.readString()
            val statusId = parcel.readInt()
            // Any nonzero int decodes to true. The constructor defaults are never used here
            // because every argument is passed explicitly.
            val isForNotification = parcel.readInt() != 0
            val fromPhotoControl = parcel.readInt() != 0

            return RentalAgreementDetailArgs(
                parkId!!,
                userId!!,
                contractId!!,
                statusId,
                isForNotification,
                fromPhotoControl
            )
        }

        override fun newArray(size: Int): Array<RentalAgreementDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
