/*
 * Carries park, user and status values across an Android Parcel. writeToParcel writes the fields
 * by hand, and CREATOR.createFromParcel reads them back. A Parcel is read in sequence with no
 * field names, so both methods must keep the same order and types. Adding or reordering a field
 * means changing both places together. statusText and userName are the only strings that may be
 * null on either side.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class BottomNavigationArgs(
    val parkId: String,
    val userId: String,
    val status: Int,
    val statusText: String? = null,
    val userName: String? = null,
    val domain: String,
    val userPhoto: String,
    val parkName: String,
    var totalParks: Int,
    val isNotification: Boolean = false,
): Parcelable {

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeInt(status)
        dest.writeString(statusText)
        dest.writeString(userName)
        dest.writeString(domain)
        dest.writeString(userPhoto)
        dest.writeString(parkName)
        dest.writeInt(totalParks)
        // The boolean is written as an int: 1 for true, 0 for false.
        dest.writeInt(if (isNotification) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomNavigationArgs> =
            object : Parcelable.Creator<BottomNavigationArgs> {
                override fun createFromParcel(parcel: Parcel): BottomNavigationArgs {
                    // Values are read in exactly the order writeToParcel wrote them. Each '!!'
                    // throws if the parcel held null at that position.
                    return BottomNavigationArgs(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                    )
                }

                // Gives the framework a typed array whose slots all start as null.
                override fun newArray(size: Int): Array<BottomNavigationArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
