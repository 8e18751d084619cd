/*
 * Carries a phone number, a password-creation type and a registration flag between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import android.os.Parcel
import android.os.Parcelable

data class AuthCreatePasswordArgs(
    val phone: String,
    val createType: AuthCreatePasswordType,
    val isRegistration: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The type's bytes are read
     * inline through its own creator, and a null phone string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AuthCreatePasswordType.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        createType.writeToParcel(parcel, flags)
        // The boolean travels as an int, 1 or 0; on reading, any nonzero value becomes true.
        parcel.writeInt(if (isRegistration) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthCreatePasswordArgs> {
        override fun createFromParcel(parcel: Parcel): AuthCreatePasswordArgs {
            return AuthCreatePasswordArgs(parcel)
        }

        override fun newArray(size: Int): Array<AuthCreatePasswordArgs?> {
            return arrayOfNulls(size)
        }
    }

}
