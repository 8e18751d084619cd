/*
 * Passes a park id, a user id, a news id, an optional news title and a notification flag between
 * screens through a Parcel. Four strings and one int go in a fixed order that createFromParcel
 * mirrors.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class NewsDetailArgs(
    val parkId: String,
    val userId: String,
    val newsId: String,
    val newsTitle: String?,
    val isNotification: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(newsId)
        dest.writeString(newsTitle)
        dest.writeInt(if (isNotification) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsDetailArgs> {
        override fun createFromParcel(parcel: Parcel): NewsDetailArgs {
            // newsTitle is the only string read without !!, and the flag is true for any non-zero
            // int.
            return NewsDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewsDetailArgs?> = arrayOfNulls(size)
    }
}
