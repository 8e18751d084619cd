/*
 * Holds a park id and a user id as a Parcelable. writeToParcel writes the two strings in order,
 * and CREATOR reads them back in that same order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class NewsListArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsListArgs> {
        override fun createFromParcel(parcel: Parcel): NewsListArgs {
            return NewsListArgs(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewsListArgs?> = arrayOfNulls(size)
    }
}
