/*
 * Reads the individual entrepreneur screen's argument from a navigation Bundle under the key
 * "args". The argument is required, so a missing or null value throws IllegalArgumentException
 * instead of producing empty args.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs

data class IndividualEntrepreneurFragmentArgs(
  val args: IndividualEntrepreneurArgs
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IndividualEntrepreneurFragmentArgs {
      bundle.classLoader = IndividualEntrepreneurFragmentArgs::class.java.classLoader
      @Suppress("DEPRECATION")
      val args = bundle.getParcelable<IndividualEntrepreneurArgs>("args")
        ?: throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      return IndividualEntrepreneurFragmentArgs(args)
    }
  }
}
