/*
 * Moves an optional ParkUserDetailArgs value in and out of a Bundle or a SavedStateHandle under
 * the key "parkUserDetailArgs". toBundle pairs with fromBundle and toSavedStateHandle pairs with
 * fromSavedStateHandle, so both pairs share that key. If the key is absent, the readers return an
 * instance holding null.
 */
package ru.bratanor.respect.domain.ui.park_user_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ParkUserDetailArgs

data class ParkUserDetailFragmentArgs(
    public val parkUserDetailArgs: ParkUserDetailArgs? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that is both Parcelable and Serializable is stored as
    // Parcelable. If it is neither, the key is never written and fromBundle later yields null.
    if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
      result.putParcelable("parkUserDetailArgs", this.parkUserDetailArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
      result.putSerializable("parkUserDetailArgs", this.parkUserDetailArgs as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
      result.set("parkUserDetailArgs", this.parkUserDetailArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
      result.set("parkUserDetailArgs", this.parkUserDetailArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ParkUserDetailFragmentArgs {
      // The bundle is given this class's loader before get runs, so it can resolve the
      // ParkUserDetailArgs class when reading the stored value.
      bundle.classLoader = ParkUserDetailFragmentArgs::class.java.classLoader
      val __parkUserDetailArgs : ParkUserDetailArgs?
      if (bundle.containsKey("parkUserDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
          // A key that was stored with a null value also gives null here.
          __parkUserDetailArgs = bundle.get("parkUserDetailArgs") as ParkUserDetailArgs?
        } else {
          // This is reached only when the key is present but the type is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(ParkUserDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __parkUserDetailArgs = null
      }
      return ParkUserDetailFragmentArgs(__parkUserDetailArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkUserDetailFragmentArgs {
      val __parkUserDetailArgs : ParkUserDetailArgs?
      if (savedStateHandle.contains("parkUserDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
          __parkUserDetailArgs = savedStateHandle.get<ParkUserDetailArgs?>("parkUserDetailArgs")
        } else {
          throw UnsupportedOperationException(ParkUserDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __parkUserDetailArgs = null
      }
      return ParkUserDetailFragmentArgs(__parkUserDetailArgs)
    }
  }
}
