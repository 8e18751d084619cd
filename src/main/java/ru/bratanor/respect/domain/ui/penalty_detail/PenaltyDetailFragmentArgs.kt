/*
 * Carries the one required PenaltyDetailArgs value for the penalty detail screen between
 * navigation and the fragment, under the key "penaltyDetailArgs". toBundle and toSavedStateHandle
 * write the value. They use Parcelable storage when the type implements Parcelable and
 * Serializable storage otherwise. fromBundle and fromSavedStateHandle read it back under the same
 * key and refuse a missing or null value with IllegalArgumentException. The key string must match
 * in all four methods for a round trip to work.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.PenaltyDetailArgs

data class PenaltyDetailFragmentArgs(
  val penaltyDetailArgs: PenaltyDetailArgs
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a type that implements both is stored as
   * Parcelable. The check is on the declared class, so every instance takes the same branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java)) {
      result.putParcelable("penaltyDetailArgs", this.penaltyDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java)) {
      result.putSerializable("penaltyDetailArgs", this.penaltyDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PenaltyDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, storing the value under the same key that
   * fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java)) {
      result.set("penaltyDetailArgs", this.penaltyDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java)) {
      result.set("penaltyDetailArgs", this.penaltyDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PenaltyDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PenaltyDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading, so a Parcelable
      // argument can be rebuilt with the app's classes.
      bundle.classLoader = PenaltyDetailFragmentArgs::class.java.classLoader
      val __penaltyDetailArgs : PenaltyDetailArgs?
      if (bundle.containsKey("penaltyDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java)) {
          // A stored value of another type fails this cast with ClassCastException, not with the
          // IllegalArgumentException below.
          __penaltyDetailArgs = bundle.get("penaltyDetailArgs") as PenaltyDetailArgs?
        } else {
          throw UnsupportedOperationException(PenaltyDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is refused just like an absent key, so the
        // returned object always holds a non-null argument.
        if (__penaltyDetailArgs == null) {
          throw IllegalArgumentException("Argument \"penaltyDetailArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"penaltyDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return PenaltyDetailFragmentArgs(__penaltyDetailArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PenaltyDetailFragmentArgs {
      val __penaltyDetailArgs : PenaltyDetailArgs?
      if (savedStateHandle.contains("penaltyDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PenaltyDetailArgs::class.java)) {
          __penaltyDetailArgs = savedStateHandle.get<PenaltyDetailArgs?>("penaltyDetailArgs")
        } else {
          throw UnsupportedOperationException(PenaltyDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__penaltyDetailArgs == null) {
          throw IllegalArgumentException("Argument \"penaltyDetailArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"penaltyDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return PenaltyDetailFragmentArgs(__penaltyDetailArgs)
    }
  }
}
