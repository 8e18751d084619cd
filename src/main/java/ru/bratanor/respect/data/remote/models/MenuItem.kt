/*
 * Menu entry read by Moshi and written to a Parcel by hand. writeToParcel and CREATOR must stay in
 * step field by field.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A menu entry of the park; id picks the screen and icon, badge is a counter (null or 0 hides
 * it). Parcelable because MenuArgs writes the list with writeList.
 */
@JsonClass(generateAdapter = true)
data class MenuItem(
    val id: String,
    val title: String,
    val available: Boolean,
    val badge: Int? = null
) : Parcelable {
    /**
     * The write order here must match createFromParcel exactly: id, title, available, badge.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (available) 1 else 0)
        // writeValue tags the type, so a null badge reads back as null.
        parcel.writeValue(badge)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        /**
         * readInt() != 0 restores available. The !! calls hold because writeToParcel always writes
         * the non-null id and title.
         */
        override fun createFromParcel(parcel: Parcel): MenuItem = MenuItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
    }
}
