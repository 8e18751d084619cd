/*
 * Carries the single required ShiftDetailArgs value for the shift detail screen between a
 * navigation Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write
 * it under the key "shiftDetailArgs", and fromBundle and fromSavedStateHandle read that same key
 * back, so all four must keep the key string identical. Each direction picks Parcelable or
 * Serializable storage by checking at runtime which interface the ShiftDetailArgs class
 * implements. When the argument can't be stored or restored, each method throws instead of
 * returning an object without it.
 */
package ru.bratanor.respect.domain.ui.shift_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ShiftDetailArgs

data class ShiftDetailFragmentArgs(
  val shiftDetailArgs: ShiftDetailArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is always stored as
    // Parcelable, and a class implementing neither reaches the throw below.
    if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
      __outBundle.putParcelable("shiftDetailArgs", this.shiftDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
      __outBundle.putSerializable("shiftDetailArgs", this.shiftDetailArgs as
          Serializable)
    } else {
      throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outBundle
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
      __outSavedStateHandle.set("shiftDetailArgs", this.shiftDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
      __outSavedStateHandle.set("shiftDetailArgs", this.shiftDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShiftDetailFragmentArgs {
      // The class loader must be set before reading so the Bundle can rebuild the stored
      // ShiftDetailArgs when it unmarshals its contents.
      bundle.classLoader = ShiftDetailFragmentArgs::class.java.classLoader
      val __shiftDetailArgs : ShiftDetailArgs?
      if (bundle.containsKey("shiftDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
          // A stored value of some other type fails this cast with a ClassCastException.
          __shiftDetailArgs = bundle.get("shiftDetailArgs") as ShiftDetailArgs?
        } else {
          throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is its own error, separate from the missing-key
        // error below.
        if (__shiftDetailArgs == null) {
          throw IllegalArgumentException("Argument \"shiftDetailArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shiftDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return ShiftDetailFragmentArgs(__shiftDetailArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ShiftDetailFragmentArgs {
      val __shiftDetailArgs : ShiftDetailArgs?
      if (savedStateHandle.contains("shiftDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
          __shiftDetailArgs = savedStateHandle["shiftDetailArgs"]
        } else {
          throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__shiftDetailArgs == null) {
          throw IllegalArgumentException("Argument \"shiftDetailArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shiftDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return ShiftDetailFragmentArgs(__shiftDetailArgs)
    }
  }
}
