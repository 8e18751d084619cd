package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerProgramArgs(
    val parkId: String,
    val userId: String,
    val domain: String
) : Parcelable {

    /**
     * Reads parkId, userId and domain in write order; any null string throws NullPointerException
     * instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerProgramArgs> {
            override fun createFromParcel(parcel: Parcel): PartnerProgramArgs {
                return PartnerProgramArgs(parcel)
            }

            override fun newArray(size: Int): Array<PartnerProgramArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
