/*
 * Reads the parks list screen's navigation argument from a Bundle and throws when it is absent or
 * null.
 */
package ru.bratanor.respect.domain.ui.parks_list

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.ParksListArgs

data class ParksListFragmentArgs(
  val args: ParksListArgs
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ParksListFragmentArgs {
      // The class loader is set before reading so the argument inside can be rebuilt with the
      // app's classes.
      bundle.classLoader = ParksListFragmentArgs::class.java.classLoader
      // This is checked apart from the null test, so a missing key and a stored null get different
      // messages.
      if (!bundle.containsKey("args")) {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      val __args = bundle.get("args") as ParksListArgs?
        ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
      return ParksListFragmentArgs(__args)
    }
  }
}
