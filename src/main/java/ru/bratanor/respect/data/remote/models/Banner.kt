/*
 * Pager banner that Moshi reads from JSON and Android parcels by hand, field by field.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A pager banner; a null section means any screen. Parcelable because BannerItemFragment keeps it
 * in its arguments.
 */
@JsonClass(generateAdapter = true)
data class Banner(
    val banner_id: String,
    val section: String? = null,
    val banner_url: String,
    val is_gif: Boolean = false,
    val destination_url: String,
    val views_counter_url: String
) : Parcelable {
    /**
     * The order must match createFromParcel exactly; a change in one needs the same change in the
     * other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner_id)
        parcel.writeString(section)
        parcel.writeString(banner_url)
        // is_gif goes out as an int, 1 or 0, and reads back as true for any nonzero value.
        parcel.writeInt(if (is_gif) 1 else 0)
        parcel.writeString(destination_url)
        parcel.writeString(views_counter_url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Banner> {
        /**
         * The !! reads throw if a required string comes back null; only section may be null.
         */
        override fun createFromParcel(parcel: Parcel): Banner = Banner(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }
}
