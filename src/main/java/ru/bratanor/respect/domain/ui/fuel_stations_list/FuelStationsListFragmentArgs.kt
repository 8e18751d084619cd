/*
 * Rebuilds the fuel stations screen's navigation argument from its Bundle. It reads the parcelable
 * stored under the key "args" and fails at once when that entry is absent.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.FuelStationsListArgs

data class FuelStationsListFragmentArgs(val args: FuelStationsListArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelStationsListFragmentArgs {
            // Sets the class loader before reading, so the parcelable's class can be resolved
            // while unparcelling.
            bundle.setClassLoader(FuelStationsListFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<FuelStationsListArgs>("args")
                ?: throw IllegalArgumentException("Required argument \"args\" is missing or null")
            return FuelStationsListFragmentArgs(args)
        }
    }
}
