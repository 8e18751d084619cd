/*
 * Passes eight string fields describing one application's state between screens through a Parcel.
 * writeToParcel and createFromParcel share a purely positional format, so the two must stay in
 * step.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AutoRegDetailArgs(
    val parkId: String,
    val userId: String,
    val applicationId: String,
    val statusId: String,
    val statusText: String,
    val aggregator: String,
    val created: String,
    val successDateTime: String?
) : Parcelable {

    /**
     * Write order is the format: createFromParcel reads by position, so adding or reordering a
     * field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(applicationId)
        dest.writeString(statusId)
        dest.writeString(statusText)
        dest.writeString(aggregator)
        dest.writeString(created)
        dest.writeString(successDateTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoRegDetailArgs> {
        override fun createFromParcel(parcel: Parcel): AutoRegDetailArgs {
            // The first seven reads use !! and throw on null, matching their non-null types;
            // successDateTime, the eighth, may stay null.
            return AutoRegDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AutoRegDetailArgs?> = arrayOfNulls(size)
    }
}
