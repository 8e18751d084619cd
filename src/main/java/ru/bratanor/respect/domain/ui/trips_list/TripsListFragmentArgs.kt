/*
 * Reads the trips list screen's optional TripsListArgs out of a navigation Bundle, from the key
 * "tripsListArgs".
 */
package ru.bratanor.respect.domain.ui.trips_list

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.TripsListArgs

/**
 * tripsListArgs is optional: null when the screen is opened without it.
 */
data class TripsListFragmentArgs(
  val tripsListArgs: TripsListArgs? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripsListFragmentArgs {
      bundle.setClassLoader(TripsListFragmentArgs::class.java.classLoader)
      // A missing key gives null. A value of another type fails the cast with ClassCastException.
      return TripsListFragmentArgs(bundle.get("tripsListArgs") as TripsListArgs?)
    }
  }
}
