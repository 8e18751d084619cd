package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PayoutSettingsArgs(
    val parkId: String,
    val userId: String,
) : Parcelable {

    /**
     * A string read as null throws NullPointerException rather than building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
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
        val CREATOR = object : Parcelable.Creator<PayoutSettingsArgs> {
            // Delegates to the Parcel constructor, so any read failure surfaces from here.
            override fun createFromParcel(parcel: Parcel): PayoutSettingsArgs {
                return PayoutSettingsArgs(parcel)
            }

            override fun newArray(size: Int): Array<PayoutSettingsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
