/*
 * Carries one required navigation argument, a ShiftsListArgs, under the key "shiftsListArgs". It
 * converts that argument to and from a Bundle or a SavedStateHandle. Each direction checks at
 * runtime whether ShiftsListArgs is Parcelable or Serializable and stores or reads it to match.
 * The readers throw IllegalArgumentException when the key is absent or holds null, and every
 * method throws UnsupportedOperationException when the class is neither type. The writers and
 * readers must keep using the same key string.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ShiftsListArgs

data class ShiftsListFragmentArgs(
  val shiftsListArgs: ShiftsListArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
      result.putParcelable("shiftsListArgs", this.shiftsListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
      result.putSerializable("shiftsListArgs", this.shiftsListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, but writes into a fresh SavedStateHandle, for cases where the argument has
   * to live in ViewModel-held state.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
      result.set("shiftsListArgs", this.shiftsListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
      result.set("shiftsListArgs", this.shiftsListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShiftsListFragmentArgs {
      // Without the app's class loader, the Bundle could fail to recreate the ShiftsListArgs class
      // when it unparcels the value.
      bundle.setClassLoader(ShiftsListFragmentArgs::class.java.classLoader)
      val __shiftsListArgs : ShiftsListArgs?
      if (bundle.containsKey("shiftsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
          // Bundle.get returns the stored value whether it was put as Parcelable or Serializable,
          // so a single cast covers both branches.
          __shiftsListArgs = bundle.get("shiftsListArgs") as ShiftsListArgs?
        } else {
          throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, and that case gets its own error, separate
        // from the missing-key error below.
        if (__shiftsListArgs == null) {
          throw IllegalArgumentException("Argument \"shiftsListArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shiftsListArgs\" is missing and does not have an android:defaultValue")
      }
      return ShiftsListFragmentArgs(__shiftsListArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShiftsListFragmentArgs {
      val __shiftsListArgs : ShiftsListArgs?
      if (savedStateHandle.contains("shiftsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
          // No class-loader step is needed here, because SavedStateHandle returns the stored
          // object directly.
          __shiftsListArgs = savedStateHandle.get<ShiftsListArgs?>("shiftsListArgs")
        } else {
          throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__shiftsListArgs == null) {
          throw IllegalArgumentException("Argument \"shiftsListArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shiftsListArgs\" is missing and does not have an android:defaultValue")
      }
      // The earlier throws guarantee that __shiftsListArgs is non-null by the time it reaches this
      // line.
      return ShiftsListFragmentArgs(__shiftsListArgs)
    }
  }
}
