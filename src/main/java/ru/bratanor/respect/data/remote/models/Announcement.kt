/*
 * News item that Moshi reads from JSON and Android parcels by hand.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A news item pinned to a screen. ProfileSettingsData writes it inline through writeToParcel and
 * reads it back through CREATOR.
 */
@JsonClass(generateAdapter = true)
data class Announcement(
    val news_id: String,
    val title: String,
    val creator_name: String? = null,
    val date: String
) : Parcelable {
    /**
     * Writes in constructor order; createFromParcel reads in the same order, so both must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(news_id)
        parcel.writeString(title)
        // creator_name may be null; writeString keeps the null and readString returns it.
        parcel.writeString(creator_name)
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Announcement> {
        /**
         * A null read into a required field throws on !!.
         */
        override fun createFromParcel(parcel: Parcel): Announcement = Announcement(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Announcement?> = arrayOfNulls(size)
    }
}
