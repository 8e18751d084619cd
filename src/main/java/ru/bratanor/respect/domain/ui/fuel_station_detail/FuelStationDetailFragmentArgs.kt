/*
 * Reads the fuel station screen's required FuelStationDetailArgs from a navigation Bundle under
 * the key args.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.FuelStationDetailArgs

data class FuelStationDetailFragmentArgs(val args: FuelStationDetailArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelStationDetailFragmentArgs {
            // Set first so the Parcelable's class can be resolved; a missing or null value then
            // throws IllegalArgumentException.
            bundle.setClassLoader(FuelStationDetailFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<FuelStationDetailArgs>("args")
                ?: throw IllegalArgumentException("Required argument \"args\" is missing or null")
            return FuelStationDetailFragmentArgs(args)
        }
    }
}
