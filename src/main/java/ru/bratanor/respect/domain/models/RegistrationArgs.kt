/*
 * A Parcelable pair of an auth token and a phone, both nullable, written and read in that order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RegistrationArgs(
    val authToken: String?,
    val phone: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authToken)
        dest.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegistrationArgs> {
        override fun createFromParcel(parcel: Parcel): RegistrationArgs {
            // No !! here: a null written for either field comes back as null.
            return RegistrationArgs(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegistrationArgs?> = arrayOfNulls(size)
    }
}
