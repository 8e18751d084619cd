/*
 * Holds a saved SBP requisite, with its number and bank name and id, as a Parcelable so it can be
 * placed in a Bundle or Intent. The Parcel constructor mirrors writeToParcel field by field.
 * CREATOR rebuilds single instances and empty arrays.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SavedSbpRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle: String?,
    val sbpNumber: String?,
    val sbpBankName: String?,
    val sbpBankId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the value if present
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isSelected == null) 0 else 1)
        // The value is written only when non-null, matching the reader, which reads it only after
        // a flag of 1. Breaking this pairing would shift sbpNumber and every later string by one
        // slot.
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(requisiteTitle)
        parcel.writeString(sbpNumber)
        parcel.writeString(sbpBankName)
        parcel.writeString(sbpBankId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedSbpRequisiteDomain> {
        override fun createFromParcel(parcel: Parcel): SavedSbpRequisiteDomain {
            return SavedSbpRequisiteDomain(parcel)
        }

        override fun newArray(size: Int): Array<SavedSbpRequisiteDomain?> {
            return arrayOfNulls(size)
        }
    }
}
