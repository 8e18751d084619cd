/*
 * Carries the one required CarInspectionArgs value into the car inspection fragment and rebuilds
 * it from saved navigation state. toBundle and toSavedStateHandle write it under the
 * "carInspectionArgs" key. fromBundle and fromSavedStateHandle read that same key back, so writers
 * and readers must keep the key string in step. Reading throws IllegalArgumentException when the
 * key is absent or holds null. Each of the four methods throws UnsupportedOperationException if
 * CarInspectionArgs is neither Parcelable nor Serializable.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.CarInspectionArgs

data class CarInspectionFragmentArgs(
  val carInspectionArgs: CarInspectionArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable and never as Serializable.
    if (Parcelable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
      result.putParcelable("carInspectionArgs", this.carInspectionArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
      result.putSerializable("carInspectionArgs", this.carInspectionArgs as
          Serializable)
    } else {
      throw UnsupportedOperationException(CarInspectionArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
      result.set("carInspectionArgs", this.carInspectionArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
      result.set("carInspectionArgs", this.carInspectionArgs as Serializable)
    } else {
      throw UnsupportedOperationException(CarInspectionArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CarInspectionFragmentArgs {
      // The stored value is read with this class's loader, so app types such as CarInspectionArgs
      // can be resolved while the bundle is read.
      bundle.setClassLoader(CarInspectionFragmentArgs::class.java.classLoader)
      val __carInspectionArgs : CarInspectionArgs?
      if (bundle.containsKey("carInspectionArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CarInspectionArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit null check below
          // with its clearer message instead of failing here.
          __carInspectionArgs = bundle.get("carInspectionArgs") as CarInspectionArgs?
        } else {
          throw UnsupportedOperationException(CarInspectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected, because the property is non-null.
        if (__carInspectionArgs == null) {
          throw IllegalArgumentException("Argument \"carInspectionArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carInspectionArgs\" is missing and does not have an android:defaultValue")
      }
      return CarInspectionFragmentArgs(__carInspectionArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CarInspectionFragmentArgs {
      val __carInspectionArgs : CarInspectionArgs?
      if (savedStateHandle.contains("carInspectionArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CarInspectionArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
          // The value is read as CarInspectionArgs? without an explicit cast, so a null stored
          // under the key passes to the check below.
          __carInspectionArgs = savedStateHandle["carInspectionArgs"]
        } else {
          throw UnsupportedOperationException(CarInspectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__carInspectionArgs == null) {
          throw IllegalArgumentException("Argument \"carInspectionArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carInspectionArgs\" is missing and does not have an android:defaultValue")
      }
      return CarInspectionFragmentArgs(__carInspectionArgs)
    }
  }
}
