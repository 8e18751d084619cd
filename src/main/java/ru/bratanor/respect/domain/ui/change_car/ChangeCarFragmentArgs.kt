/*
 * Reads the change car screen's required ChangeCarArgs from a navigation Bundle.
 */
package ru.bratanor.respect.domain.ui.change_car

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.ChangeCarArgs

data class ChangeCarFragmentArgs(
  val changeCarArgs: ChangeCarArgs
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeCarFragmentArgs {
      bundle.setClassLoader(ChangeCarFragmentArgs::class.java.classLoader)
      // A missing or null value throws IllegalArgumentException; a value of another type fails the
      // cast with ClassCastException.
      val changeCarArgs = bundle.get("changeCarArgs") as ChangeCarArgs?
        ?: throw IllegalArgumentException("Required argument \"changeCarArgs\" is missing or null")
      return ChangeCarFragmentArgs(changeCarArgs)
    }
  }
}
