/*
 * Carries one required TripDetailArgs value to the trip detail screen, writing and reading it
 * under the key "tripDetailArgs" in either a Bundle or a SavedStateHandle. Both writers choose the
 * Parcelable or Serializable form by checking at run time which interface TripDetailArgs
 * implements. Both readers reject a missing key or a null value with IllegalArgumentException. A
 * type implementing neither interface makes every method throw UnsupportedOperationException.
 */
package ru.bratanor.respect.domain.ui.trip_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.TripDetailArgs

data class TripDetailFragmentArgs(
  val tripDetailArgs: TripDetailArgs
) : NavArgs {
  /**
   * The Parcelable check comes first, so a type implementing both interfaces is stored as a
   * Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
      result.putParcelable("tripDetailArgs", this.tripDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
      result.putSerializable("tripDetailArgs", this.tripDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(TripDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
      result.set("tripDetailArgs", this.tripDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
      result.set("tripDetailArgs", this.tripDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(TripDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripDetailFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel the app's own
      // TripDetailArgs class, which the default loader may not find.
      bundle.classLoader = TripDetailFragmentArgs::class.java.classLoader
      val __tripDetailArgs : TripDetailArgs?
      if (bundle.containsKey("tripDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
          // Bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and Serializable cases.
          __tripDetailArgs = bundle.get("tripDetailArgs") as TripDetailArgs?
        } else {
          throw UnsupportedOperationException(TripDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, keeping the
        // constructor's non-null parameter satisfied.
        if (__tripDetailArgs == null) {
          throw IllegalArgumentException("Argument \"tripDetailArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return TripDetailFragmentArgs(__tripDetailArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripDetailFragmentArgs {
      val __tripDetailArgs : TripDetailArgs?
      if (savedStateHandle.contains("tripDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
          // The SavedStateHandle path needs no class loader step and reads the value through the
          // generic get operator.
          __tripDetailArgs = savedStateHandle["tripDetailArgs"]
        } else {
          throw UnsupportedOperationException(TripDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tripDetailArgs == null) {
          throw IllegalArgumentException("Argument \"tripDetailArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return TripDetailFragmentArgs(__tripDetailArgs)
    }
  }
}
