/*
 * Holds an account entry whose id, name and balance are all strings. It moves through a Parcel by
 * writing the three strings and reading them back in the same order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ReplenishBalanceAccountsListItem(
    val id: String,
    val name: String,
    val balance: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(balance)
    }

    companion object CREATOR : Parcelable.Creator<ReplenishBalanceAccountsListItem> {
        /**
         * If any of the three reads returns null, the matching !! throws a NullPointerException
         * instead of building a partial item.
         */
        override fun createFromParcel(parcel: Parcel): ReplenishBalanceAccountsListItem {
            val id = parcel.readString()
            val name = parcel.readString()
            val balance = parcel.readString()

            return ReplenishBalanceAccountsListItem(
                id!!,
                name!!,
                balance!!
            )
        }

        override fun newArray(size: Int): Array<ReplenishBalanceAccountsListItem?> {
            return arrayOfNulls(size)
        }
    }
}
