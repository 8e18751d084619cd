/*
 * Reads the photocontrol detail screen's single required argument from its navigation Bundle and
 * wraps it in a NavArgs data class.
 */
package ru.bratanor.respect.domain.ui.photocontrol_detail

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs

data class PhotocontrolDetailFragmentArgs(
    val photocontrolDetailArgs: PhotocontrolDetailArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotocontrolDetailFragmentArgs {
            // Setting the class loader first lets the Bundle find the app's Parcelable class when
            // it unparcels. A missing or null value under the key throws instead of yielding an
            // empty argument.
            bundle.classLoader = PhotocontrolDetailFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val photocontrolDetailArgs = bundle.getParcelable<PhotocontrolDetailArgs>("photocontrolDetailArgs")
                ?: throw IllegalArgumentException("Required argument \"photocontrolDetailArgs\" is missing and does not have an android:defaultValue")
            return PhotocontrolDetailFragmentArgs(photocontrolDetailArgs)
        }
    }
}
