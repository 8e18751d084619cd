/*
 * Passes a park id, a user id and an optional application id between screens through a Parcel, as
 * three strings in one fixed order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AutoRegistrationArgs(
    val parkId: String,
    val userId: String,
    val applicationId: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(applicationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoRegistrationArgs> {
        /**
         * applicationId is third and the only read without !!, so a missing id survives as null.
         */
        override fun createFromParcel(parcel: Parcel): AutoRegistrationArgs {
            return AutoRegistrationArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AutoRegistrationArgs?> = arrayOfNulls(size)
    }
}
