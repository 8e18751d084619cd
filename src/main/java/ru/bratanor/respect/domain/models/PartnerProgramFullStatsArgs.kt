package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerProgramFullStatsArgs(
    val parkId: String,
    val userId: String
) : Parcelable {

    /**
     * A null in either slot throws at the non-null assertion, so both strings must be written
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerProgramFullStatsArgs> {
            override fun createFromParcel(parcel: Parcel): PartnerProgramFullStatsArgs {
                return PartnerProgramFullStatsArgs(parcel)
            }

            override fun newArray(size: Int): Array<PartnerProgramFullStatsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
