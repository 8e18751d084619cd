/*
 * Carries a park id, a user id and the id of one penalty as a Parcelable. The three strings are
 * written and read back in declaration order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PenaltyDetailArgs(
    val parkId: String,
    val userId: String,
    val penaltyId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(penaltyId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PenaltyDetailArgs> {
        override fun createFromParcel(parcel: Parcel): PenaltyDetailArgs {
            // Reads park id, user id and penalty id in the order writeToParcel wrote them.
            return PenaltyDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PenaltyDetailArgs?> = arrayOfNulls(size)
    }
}
