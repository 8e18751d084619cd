package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParkUserDetailArgs(
    val parkId: String,
    val userId: String,
    val status: Int,
    val statusText: String? = null,
    val userName: String? = null,
    val domain: String,
    val userPhoto: String,
    val parkName: String,
    var totalParks: Int
) : Parcelable {

    /**
     * Positions must match writeToParcel: strings first and second, an int third, nullable strings
     * fourth and fifth, strings sixth to eighth, and an int ninth. Only statusText and userName
     * may come back null; any other null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkId)
        parcel.writeString(userId)
        parcel.writeInt(status)
        parcel.writeString(statusText)
        parcel.writeString(userName)
        parcel.writeString(domain)
        parcel.writeString(userPhoto)
        parcel.writeString(parkName)
        parcel.writeInt(totalParks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkUserDetailArgs> {
            override fun createFromParcel(parcel: Parcel): ParkUserDetailArgs {
                return ParkUserDetailArgs(parcel)
            }

            override fun newArray(size: Int): Array<ParkUserDetailArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
