/*
 * Reads the inspection detail screen's one required argument out of a navigation Bundle and wraps
 * it for the fragment. The argument is a Parcelable CarInspectionDetailArgs stored under the key
 * carInspectionDetailArgs.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.CarInspectionDetailArgs

data class CarInspectionDetailFragmentArgs(
    val carInspectionDetailArgs: CarInspectionDetailArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarInspectionDetailFragmentArgs {
            // Set before reading so the Parcelable's class can be resolved when the Bundle
            // unparcels it.
            bundle.classLoader = CarInspectionDetailFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val carInspectionDetailArgs = bundle.getParcelable<CarInspectionDetailArgs>("carInspectionDetailArgs")
                ?: throw IllegalArgumentException("Required argument \"carInspectionDetailArgs\" is missing and does not have an android:defaultValue")
            return CarInspectionDetailFragmentArgs(carInspectionDetailArgs)
        }
    }
}
