/*
 * A Parcelable park id, user id and navigateToTab, an int that defaults to 0, written and read
 * back in that order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileSettingsArgs(
    val parkId: String,
    val userId: String,
    val navigateToTab: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // Written as is, so whatever int the caller gave comes back unchanged; no range is checked
        // here.
        dest.writeInt(navigateToTab)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileSettingsArgs> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingsArgs {
            return ProfileSettingsArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfileSettingsArgs?> = arrayOfNulls(size)
    }
}
