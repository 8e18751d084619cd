/*
 * Holds one required PhotocontrolPassingArgs as NavArgs; fromBundle reads it under the key
 * "photocontrolPassingArgs" and throws IllegalArgumentException when that entry is missing.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs

data class PhotocontrolPassingFragmentArgs(
    val photocontrolPassingArgs: PhotocontrolPassingArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotocontrolPassingFragmentArgs {
            // Set before reading so the bundle can unmarshal the app's parcelable class instead of
            // failing to find it.
            bundle.classLoader = PhotocontrolPassingFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val photocontrolPassingArgs = bundle.getParcelable<PhotocontrolPassingArgs>("photocontrolPassingArgs")
                ?: throw IllegalArgumentException("Required argument \"photocontrolPassingArgs\" is missing and does not have an android:defaultValue")
            return PhotocontrolPassingFragmentArgs(photocontrolPassingArgs)
        }
    }
}
