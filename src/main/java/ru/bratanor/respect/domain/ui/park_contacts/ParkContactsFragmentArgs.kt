/*
 * Carries the single required ParkContactsArgs value into the park contacts screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "parkContactsArgs". Writing checks the
 * declared class and stores the value as Parcelable first, then as Serializable, and throws if it
 * is neither. Reading checks that the key is present, that the type can be stored, and that the
 * stored value is non-null, and throws otherwise. The to- and from- methods share the same key, so
 * a value written by toBundle is read back by fromBundle.
 */
package ru.bratanor.respect.domain.ui.park_contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ParkContactsArgs

data class ParkContactsFragmentArgs(
  val parkContactsArgs: ParkContactsArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so the same branch runs on every
    // call. Parcelable wins if ParkContactsArgs implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
      result.putParcelable("parkContactsArgs", this.parkContactsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
      result.putSerializable("parkContactsArgs", this.parkContactsArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
      result.set("parkContactsArgs", this.parkContactsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
      result.set("parkContactsArgs", this.parkContactsArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkContactsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading, so the stored
      // ParkContactsArgs object can be resolved when it is unpacked.
      bundle.classLoader = ParkContactsFragmentArgs::class.java.classLoader
      val __parkContactsArgs : ParkContactsArgs?
      if (bundle.containsKey("parkContactsArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          __parkContactsArgs = bundle.get("parkContactsArgs") as ParkContactsArgs?
          if (__parkContactsArgs == null) {
            throw IllegalArgumentException("Argument \"parkContactsArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parkContactsArgs\" is missing and does not have an android:defaultValue")
      }
      return ParkContactsFragmentArgs(__parkContactsArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkContactsFragmentArgs {
      val __parkContactsArgs : ParkContactsArgs?
      if (savedStateHandle.contains("parkContactsArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          // The typed get casts the value to ParkContactsArgs; a stored null passes through here
          // and is rejected just below.
          __parkContactsArgs = savedStateHandle.get<ParkContactsArgs?>("parkContactsArgs")
          if (__parkContactsArgs == null) {
            throw IllegalArgumentException("Argument \"parkContactsArgs\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parkContactsArgs\" is missing and does not have an android:defaultValue")
      }
      return ParkContactsFragmentArgs(__parkContactsArgs)
    }
  }
}
