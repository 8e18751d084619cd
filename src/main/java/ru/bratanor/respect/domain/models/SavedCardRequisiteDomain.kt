/*
 * Holds one saved bank-card payment requisite, with its display strings for background, text
 * colour and image, as a Parcelable. It can then be passed between Android components.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order. The
 * framework uses CREATOR to rebuild single instances and arrays.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SavedCardRequisiteDomain(
    val id: String?,
    var isSelected: Boolean?,
    val requisiteTitle: String?,
    val cardNumber: String?,
    val bankName: String?,
    val background: String?,
    val textColor: String?,
    val image: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the value if present
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nullable isSelected takes one or two ints: 0 alone for null, or 1 followed by the
        // value. For example, false is written as 1 then 0.
        parcel.writeInt(if (isSelected == null) 0 else 1)
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(requisiteTitle)
        parcel.writeString(cardNumber)
        parcel.writeString(bankName)
        parcel.writeString(background)
        parcel.writeString(textColor)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract requires this field to be named CREATOR. newArray returns an
     * all-null array of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SavedCardRequisiteDomain> {
        override fun createFromParcel(parcel: Parcel): SavedCardRequisiteDomain {
            return SavedCardRequisiteDomain(parcel)
        }

        override fun newArray(size: Int): Array<SavedCardRequisiteDomain?> {
            return arrayOfNulls(size)
        }
    }
}
