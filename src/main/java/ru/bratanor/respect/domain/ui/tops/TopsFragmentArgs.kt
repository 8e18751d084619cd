/*
 * Moves the tops screen's one required argument, a parcelable TopsArgs, into and out of a Bundle.
 * Both directions use the same key, "topsArgs", so the output of toBundle reads back through
 * fromBundle.
 */
package ru.bratanor.respect.domain.ui.tops

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.TopsArgs

data class TopsFragmentArgs(
  public val topsArgs: TopsArgs
) : NavArgs {
  public fun toBundle(): Bundle = Bundle().apply { putParcelable("topsArgs", topsArgs) }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TopsFragmentArgs {
      // Set before the read, so the bundle rebuilds TopsArgs with the app's class loader. A value
      // of another type under the key fails the cast with ClassCastException.
      bundle.classLoader = TopsFragmentArgs::class.java.classLoader
      // A missing or null argument fails, as it has no android:defaultValue.
      val __topsArgs = bundle.get("topsArgs") as TopsArgs?
        ?: throw IllegalArgumentException("Required argument \"topsArgs\" is missing and does not have an android:defaultValue")
      return TopsFragmentArgs(__topsArgs)
    }
  }
}
