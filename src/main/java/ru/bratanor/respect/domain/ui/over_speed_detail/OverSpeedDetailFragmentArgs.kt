/*
 * Carries one required OverSpeedDetailArgs value into the over-speed detail screen and reads it
 * back from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store it under the key
 * "overSpeedDetailArgs". fromBundle and fromSavedStateHandle read that same key, so the writers
 * and readers must agree on it. Reading throws IllegalArgumentException if the key is absent or
 * holds null. Both directions throw UnsupportedOperationException if the type implements neither
 * Parcelable nor Serializable.
 */
package ru.bratanor.respect.domain.ui.over_speed_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.respect.domain.models.OverSpeedDetailArgs

data class OverSpeedDetailFragmentArgs(
  val overSpeedDetailArgs: OverSpeedDetailArgs
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable, not serialized.
    if (Parcelable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
      result.putParcelable("overSpeedDetailArgs", this.overSpeedDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
      result.putSerializable("overSpeedDetailArgs", this.overSpeedDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(OverSpeedDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle with the same key and the same Parcelable-before-Serializable order, so
   * either form can be read back by its matching from-method.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
      result.set("overSpeedDetailArgs", this.overSpeedDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
      result.set("overSpeedDetailArgs", this.overSpeedDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(OverSpeedDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OverSpeedDetailFragmentArgs {
      // The class loader is set before get, so the bundle can unmarshal the app's own
      // OverSpeedDetailArgs class rather than only framework types.
      bundle.setClassLoader(OverSpeedDetailFragmentArgs::class.java.getClassLoader())
      val __overSpeedDetailArgs : OverSpeedDetailArgs?
      if (bundle.containsKey("overSpeedDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
          // The value is read untyped and then cast. A value of another type under this key fails
          // here with a cast error, not with the null check below.
          __overSpeedDetailArgs = bundle.get("overSpeedDetailArgs") as OverSpeedDetailArgs?
        } else {
          throw UnsupportedOperationException(OverSpeedDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, which is rejected separately from a missing
        // key.
        if (__overSpeedDetailArgs == null) {
          throw IllegalArgumentException("Argument \"overSpeedDetailArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"overSpeedDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return OverSpeedDetailFragmentArgs(__overSpeedDetailArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OverSpeedDetailFragmentArgs
        {
      val __overSpeedDetailArgs : OverSpeedDetailArgs?
      if (savedStateHandle.contains("overSpeedDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
          // No class loader step is needed here because SavedStateHandle holds the object directly
          // and returns it as it was stored.
          __overSpeedDetailArgs = savedStateHandle.get<OverSpeedDetailArgs?>("overSpeedDetailArgs")
        } else {
          throw UnsupportedOperationException(OverSpeedDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__overSpeedDetailArgs == null) {
          throw IllegalArgumentException("Argument \"overSpeedDetailArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"overSpeedDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return OverSpeedDetailFragmentArgs(__overSpeedDetailArgs)
    }
  }
}
