/*
 * Carries an overlay banner's text, colours and links between screens as a Parcelable. It writes
 * its twelve strings in declaration order and reads them back in that same order.
 */
package ru.bratanor.respect.domain.ui.overlay_banner

import android.os.Parcel
import android.os.Parcelable

data class OverlayBannerArgs(
    val parkId: String,
    val userId: String,
    val title: String,
    val subtitle: String,
    val titleColor: String,
    val textColor: String,
    val buttonText: String,
    val buttonUrl: String,
    val buttonTextColor: String,
    val buttonBackgroundColor: String,
    val backgroundImageUrl: String,
    val counterUrl: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly. All twelve fields are
     * strings, so swapping two lines here silently swaps those fields on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(titleColor)
        dest.writeString(textColor)
        dest.writeString(buttonText)
        dest.writeString(buttonUrl)
        dest.writeString(buttonTextColor)
        dest.writeString(buttonBackgroundColor)
        dest.writeString(backgroundImageUrl)
        dest.writeString(counterUrl)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * this way provides that field.
     */
    companion object CREATOR : Parcelable.Creator<OverlayBannerArgs> {
        override fun createFromParcel(parcel: Parcel): OverlayBannerArgs {
            return OverlayBannerArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OverlayBannerArgs?> = arrayOfNulls(size)
    }
}
