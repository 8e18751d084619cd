/*
 * Moves one required CarInspectionsListArgs value between a typed holder and either a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "carInspectionsListArgs", and fromBundle and fromSavedStateHandle read it back under the same
 * key, so all four key strings must stay identical. Each path tries Parcelable before Serializable
 * and throws UnsupportedOperationException when the type implements neither. On reading, a missing
 * key and a stored null are both rejected with IllegalArgumentException, so an instance always
 * holds a non-null value.
 */
package ru.bratanor.respect.domain.ui.car_inspections_list

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.respect.domain.models.CarInspectionsListArgs

data class CarInspectionsListFragmentArgs(
  val carInspectionsListArgs: CarInspectionsListArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the declared class, not on the instance, so every call takes the same
    // branch. A type that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
      result.putParcelable("carInspectionsListArgs", this.carInspectionsListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
      result.putSerializable("carInspectionsListArgs", this.carInspectionsListArgs as
          Serializable)
    } else {
      throw UnsupportedOperationException(CarInspectionsListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
      // The cast only chooses the static type. The same object is stored either way.
      result.set("carInspectionsListArgs", this.carInspectionsListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
      result.set("carInspectionsListArgs", this.carInspectionsListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(CarInspectionsListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CarInspectionsListFragmentArgs {
      // Sets the loader the Bundle uses to unparcel the stored value, so the app's own classes can
      // be found.
      bundle.classLoader = CarInspectionsListFragmentArgs::class.java.classLoader
      // This is nullable because the stored entry may be null. The check below narrows it before
      // the constructor call.
      val __carInspectionsListArgs : CarInspectionsListArgs?
      if (bundle.containsKey("carInspectionsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
          // If the key holds an object of another type, this cast fails with ClassCastException
          // rather than the argument errors below.
          __carInspectionsListArgs = bundle.get("carInspectionsListArgs") as
              CarInspectionsListArgs?
        } else {
          throw UnsupportedOperationException(CarInspectionsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value counts as an error separate from a missing key.
        // For example, putParcelable("carInspectionsListArgs", null) ends up here.
        if (__carInspectionsListArgs == null) {
          throw IllegalArgumentException("Argument \"carInspectionsListArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carInspectionsListArgs\" is missing and does not have an android:defaultValue")
      }
      return CarInspectionsListFragmentArgs(__carInspectionsListArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CarInspectionsListFragmentArgs {
      val __carInspectionsListArgs : CarInspectionsListArgs?
      if (savedStateHandle.contains("carInspectionsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
          // The entry is read without the class loader step that fromBundle needs.
          __carInspectionsListArgs = savedStateHandle.get<CarInspectionsListArgs?>("carInspectionsListArgs")
        } else {
          throw UnsupportedOperationException(CarInspectionsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__carInspectionsListArgs == null) {
          throw IllegalArgumentException("Argument \"carInspectionsListArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carInspectionsListArgs\" is missing and does not have an android:defaultValue")
      }
      return CarInspectionsListFragmentArgs(__carInspectionsListArgs)
    }
  }
}
