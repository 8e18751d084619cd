/*
 * Carries a park id and a user id through an Android Parcel by writing both as strings, and
 * CREATOR reads them back in the same order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RegularPaymentsArgs(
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

    companion object CREATOR : Parcelable.Creator<RegularPaymentsArgs> {
        /**
         * Reads park before user to mirror writeToParcel. If either read yields null, the !!
         * throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RegularPaymentsArgs {
            val park = parcel.readString()
            val user = parcel.readString()

            return RegularPaymentsArgs(
                park!!,
                user!!
            )
        }

        override fun newArray(size: Int): Array<RegularPaymentsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
