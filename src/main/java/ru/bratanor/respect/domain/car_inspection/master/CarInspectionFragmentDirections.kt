/*
 * Builds the navigation action from the car inspection screen to the bottom navigation fragment.
 * Callers use only the companion's toBottomNavigationFragment, which returns a private data class.
 * That class pairs the action id R.id.toBottomNavigationFragment with a Bundle holding the
 * BottomNavigationArgs under "bottomNavigationArgs".
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
public class CarInspectionFragmentDirections private constructor() {
  private data class ToBottomNavigationFragment(
    public val bottomNavigationArgs: BottomNavigationArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomNavigationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, preferring Parcelable, then Serializable, and
        // throwing for any other type.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
        } else {
          throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections
        = ToBottomNavigationFragment(bottomNavigationArgs)
  }
}
