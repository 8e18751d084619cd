/*
 * Builds the navigation action from the stations screen to a station's detail. The detail args are
 * packed into a new Bundle under the key "args", which the receiving side must read under that
 * same key.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.FuelStationDetailArgs

class FuelStationsListFragmentDirections private constructor() {
    private data class ToFuelStationDetailFragment(val args: FuelStationDetailArgs) : NavDirections {
        override val actionId: Int = R.id.toFuelStationDetailFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("args", args) }
    }

    companion object {
        fun toFuelStationDetailFragment(args: FuelStationDetailArgs): NavDirections = ToFuelStationDetailFragment(args)
    }
}
