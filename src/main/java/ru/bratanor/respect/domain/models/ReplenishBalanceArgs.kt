/*
 * Bundles a park id, a user id and three flags into a Parcel. The strings come first, then each
 * flag as an int, and createFromParcel decodes them in that order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ReplenishBalanceArgs(
    val parkId: String,
    val userId: String,
    val availableCards: Boolean = false,
    val availableSbp: Boolean = true,
    val isEnableBonusDialog: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeInt(if (availableCards) 1 else 0)
        dest.writeInt(if (availableSbp) 1 else 0)
        // With isEnableBonusDialog = true and the other two flags at their defaults, the Parcel
        // holds the two strings followed by the ints 0, 1, 1.
        dest.writeInt(if (isEnableBonusDialog) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReplenishBalanceArgs> {
        override fun createFromParcel(parcel: Parcel): ReplenishBalanceArgs {
            val parkId = parcel.readString()
            val userId = parcel.readString()
            val availableCards = parcel.readInt() != 0
            val availableSbp = parcel.readInt() != 0
            val isEnableBonusDialog = parcel.readInt() != 0

            return ReplenishBalanceArgs(
                parkId!!,
                userId!!,
                availableCards,
                availableSbp,
                isEnableBonusDialog
            )
        }

        override fun newArray(size: Int): Array<ReplenishBalanceArgs?> {
            return arrayOfNulls(size)
        }
    }
}
