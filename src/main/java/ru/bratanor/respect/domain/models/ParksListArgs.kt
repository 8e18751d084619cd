package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ParksListArgs(
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null
) : Parcelable {

    /**
     * Reads each int before the value it guards: a nonzero first int means true, and a 0 second
     * int yields null without reading any bundle fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MainActivityNotificationBundle.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNotification) 1 else 0)
        // A leading 0/1 flag marks whether the nullable bundle follows
        if (notificationBundle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The bundle's fields follow its flag directly, matching the CREATOR call in the
            // Parcel constructor.
            notificationBundle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParksListArgs> {
            override fun createFromParcel(parcel: Parcel): ParksListArgs {
                return ParksListArgs(parcel)
            }

            override fun newArray(size: Int): Array<ParksListArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
