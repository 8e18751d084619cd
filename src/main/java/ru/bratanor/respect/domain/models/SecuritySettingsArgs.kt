/*
 * Bundles park and user ids with a password flag into a Parcelable argument object.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SecuritySettingsArgs(
    val parkId: String,
    val userId: String,
    val password: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (password) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecuritySettingsArgs> {
        override fun createFromParcel(parcel: Parcel): SecuritySettingsArgs {
            return SecuritySettingsArgs(parcel)
        }

        override fun newArray(size: Int): Array<SecuritySettingsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
