/*
 * Carries a park id, a user id and an optional preferred type between screens as a Parcelable,
 * written and read back as three strings in one fixed order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AddNewPayoutRequisitesArgs(
    val parkId: String,
    val userId: String,
    val preferredType: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(preferredType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddNewPayoutRequisitesArgs> {
        /**
         * Reads the strings in the order writeToParcel wrote them; the first two go through !!,
         * while preferredType may come back null.
         */
        override fun createFromParcel(parcel: Parcel): AddNewPayoutRequisitesArgs {
            return AddNewPayoutRequisitesArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddNewPayoutRequisitesArgs?> = arrayOfNulls(size)
    }
}
