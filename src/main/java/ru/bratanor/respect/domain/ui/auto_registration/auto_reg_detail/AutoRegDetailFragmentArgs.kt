/*
 * Reads the auto-registration detail arguments out of a Bundle under the key autoRegDetailArgs.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_detail

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.AutoRegDetailArgs

data class AutoRegDetailFragmentArgs(
  val autoRegDetailArgs: AutoRegDetailArgs
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoRegDetailFragmentArgs {
      // Lets the bundle find the class of AutoRegDetailArgs when it unparcels the value.
      bundle.classLoader = AutoRegDetailFragmentArgs::class.java.classLoader
      // This form of getParcelable, without a class argument, is deprecated. A missing value
      // throws IllegalArgumentException.
      @Suppress("DEPRECATION")
      val autoRegDetailArgs = bundle.getParcelable<AutoRegDetailArgs>("autoRegDetailArgs")
        ?: throw IllegalArgumentException("Required argument \"autoRegDetailArgs\" is missing and does not have an android:defaultValue")
      return AutoRegDetailFragmentArgs(autoRegDetailArgs)
    }
  }
}
