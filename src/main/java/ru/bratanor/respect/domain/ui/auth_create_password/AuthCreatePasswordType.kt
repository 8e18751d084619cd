/*
 * Lists the two ways a password can be created and parcels each value as its name string, which is
 * turned back into the constant with valueOf.
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import android.os.Parcel
import android.os.Parcelable

enum class AuthCreatePasswordType : Parcelable {
    SET_PASSWORD,
    RECOVERY_PASSWORD;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthCreatePasswordType> {
        override fun createFromParcel(parcel: Parcel): AuthCreatePasswordType {
            // An unknown name makes valueOf throw IllegalArgumentException, and a null string
            // fails the !! check.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthCreatePasswordType?> {
            return arrayOfNulls(size)
        }
    }


}
