/*
 * Parcelable arguments for requesting a payout: park and user ids, amount strings, payout mode
 * data, limits, hold time and a bonus-dialog flag. Ten fields cross the parcel in declaration
 * order, so writeToParcel and createFromParcel must change together.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RequestPayoutArgs(
    val parkId: String,
    val userId: String,
    val minAmount: String,
    val availableAmount: String,
    val payoutsModeSelect: Boolean,
    val payoutsMode: String?,
    val dailyPayoutLimit: String?,
    val dailyPayoutUsed: String?,
    val holdTime: String?,
    val isEnableBonusDialog: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        // The amounts stay strings; nothing here parses or checks them.
        dest.writeString(minAmount)
        dest.writeString(availableAmount)
        // Booleans go as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (payoutsModeSelect) 1 else 0)
        // The next four strings may be null and are read without !!.
        dest.writeString(payoutsMode)
        dest.writeString(dailyPayoutLimit)
        dest.writeString(dailyPayoutUsed)
        dest.writeString(holdTime)
        dest.writeInt(if (isEnableBonusDialog) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequestPayoutArgs> {
        override fun createFromParcel(parcel: Parcel): RequestPayoutArgs {
            return RequestPayoutArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RequestPayoutArgs?> = arrayOfNulls(size)
    }
}
