/*
 * A Parcelable park id and user id pair. writeToParcel and createFromParcel both walk the fields
 * in declaration order, so each string lands back in its own field.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PenaltiesListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PenaltiesListArgs> {
        override fun createFromParcel(parcel: Parcel): PenaltiesListArgs {
            return PenaltiesListArgs(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PenaltiesListArgs?> = arrayOfNulls(size)
    }
}
