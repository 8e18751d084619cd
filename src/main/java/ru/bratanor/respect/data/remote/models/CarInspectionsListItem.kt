/*
 * One row of the inspection list, parsed by Moshi and parcelled by hand through the secondary
 * constructor and writeToParcel, which share one field order.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * status_id: "0" waiting and "2" returned (both still editable), "1" done. car_name is
 * "Name (NUMBER)". CarInspectionDetailArgs writes this inline and reads it back through CREATOR.
 */
@JsonClass(generateAdapter = true)
data class CarInspectionsListItem(
    val id: String,
    val checkup_id: String,
    val car_id: String,
    val car_name: String,
    val type: String? = null,
    val status_id: String,
    val status_text: String? = null,
    val date_created: String? = null,
    val date_committed: String? = null
) : Parcelable {
    /**
     * Reads the nine strings in declaration order, matching writeToParcel; a null where a required
     * field is expected throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(checkup_id)
        parcel.writeString(car_id)
        parcel.writeString(car_name)
        // type, status_text and both dates may be null; writeString keeps the null and readString
        // returns it.
        parcel.writeString(type)
        parcel.writeString(status_id)
        parcel.writeString(status_text)
        parcel.writeString(date_created)
        parcel.writeString(date_committed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarInspectionsListItem> {
        /**
         * Delegates to the Parcel constructor, so the read order lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): CarInspectionsListItem = CarInspectionsListItem(parcel)

        /**
         * arrayOfNulls returns an array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<CarInspectionsListItem?> = arrayOfNulls(size)
    }
}
