/*
 * Packs a park id and a user id into an Android Parcel. A Parcel is read by position, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RentalAgreementArgs(
    val parkId: String,
    val userId: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<RentalAgreementArgs> {
        /**
         * Both fields are strings, so a swapped read order here would silently exchange parkId and
         * userId. A null string fails at the !! with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RentalAgreementArgs {
            val parkId = parcel.readString()
            val userId = parcel.readString()

            return RentalAgreementArgs(
                parkId!!,
                userId!!
            )
        }

        override fun newArray(size: Int): Array<RentalAgreementArgs?> {
            return arrayOfNulls(size)
        }
    }
}
