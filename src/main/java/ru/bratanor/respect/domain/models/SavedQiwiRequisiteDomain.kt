/*
 * Holds a saved QIWI wallet requisite (id, selection flag, title, number) as a Parcelable. Fields
 * travel in one fixed order, so any new field must go into writeToParcel and the Parcel
 * constructor at the same position.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SavedQiwiRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle: String?,
    val qiwiNumber: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the value if present
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null isSelected writes only the 0 flag, and the reader then skips the second int. True
        // writes 1 then 1.
        parcel.writeInt(if (isSelected == null) 0 else 1)
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(requisiteTitle)
        parcel.writeString(qiwiNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedQiwiRequisiteDomain> {
        override fun createFromParcel(parcel: Parcel): SavedQiwiRequisiteDomain {
            return SavedQiwiRequisiteDomain(parcel)
        }

        override fun newArray(size: Int): Array<SavedQiwiRequisiteDomain?> {
            return arrayOfNulls(size)
        }
    }
}
