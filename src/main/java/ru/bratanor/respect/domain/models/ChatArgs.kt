/*
 * Passes a chat's park, user and chat ids, an optional title, a status code and a notification
 * flag through a Parcel. Fields are written and read in one fixed order, and the three ids are
 * asserted non-null on read.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatArgs(
    val parkId: String,
    val userId: String,
    val chatId: String,
    var title: String?,
    val status: Int = 5,
    val isNotification: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(chatId)
        dest.writeString(title)
        // The status is written as its raw Int, so a read copy keeps the sender's value and does
        // not fall back to the default of 5.
        dest.writeInt(status)
        dest.writeInt(if (isNotification) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatArgs> {
        override fun createFromParcel(parcel: Parcel): ChatArgs {
            return ChatArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatArgs?> = arrayOfNulls(size)
    }
}
