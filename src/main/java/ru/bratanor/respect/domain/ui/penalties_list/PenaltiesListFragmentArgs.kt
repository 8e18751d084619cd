/*
 * Reads the penalties list screen's argument from a Bundle and throws if it is missing or null.
 */
package ru.bratanor.respect.domain.ui.penalties_list

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.PenaltiesListArgs

data class PenaltiesListFragmentArgs(
  val penaltiesListArgs: PenaltiesListArgs
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PenaltiesListFragmentArgs {
      // The class loader is set first so the stored argument can be rebuilt with the app's
      // classes.
      bundle.setClassLoader(PenaltiesListFragmentArgs::class.java.classLoader)
      // A stored value of another type throws ClassCastException here instead of the message
      // below.
      val penaltiesListArgs = bundle.get("penaltiesListArgs") as PenaltiesListArgs?
        ?: throw IllegalArgumentException("Required argument \"penaltiesListArgs\" is missing or null")
      return PenaltiesListFragmentArgs(penaltiesListArgs)
    }
  }
}
