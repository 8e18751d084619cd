/*
 * Holds the required AutoRegistrationArgs for the stage-4 screen, using the same "autoRegArgs" key
 * that the stage-3 directions write. It converts that value to a Bundle or SavedStateHandle and
 * parses it back. Storage prefers Parcelable over Serializable, and a type that is neither makes
 * every method throw. Parsing fails with IllegalArgumentException when the key is absent or holds
 * null.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

data class AutoRegistrationStage4FragmentArgs(
  val autoRegArgs: AutoRegistrationArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test uses the declared class, so every instance goes down the same branch. Parcelable
    // wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
      result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
      result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Produces a fresh SavedStateHandle under the same key, so the result round-trips through
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
      result.set("autoRegArgs", this.autoRegArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
      result.set("autoRegArgs", this.autoRegArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoRegistrationStage4FragmentArgs {
      // Needed before reading a parcelled custom class from a Bundle, so that AutoRegistrationArgs
      // can be resolved with this app's class loader.
      bundle.setClassLoader(AutoRegistrationStage4FragmentArgs::class.java.classLoader)
      val __autoRegArgs : AutoRegistrationArgs?
      if (bundle.containsKey("autoRegArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          // The cast to a nullable type passes a stored null on to the explicit check. A wrongly
          // typed value fails here with ClassCastException.
          __autoRegArgs = bundle.get("autoRegArgs") as AutoRegistrationArgs?
          if (__autoRegArgs == null) {
            throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No default value exists for this argument, so a Bundle without the key cannot produce
        // args.
        throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
      }
      return AutoRegistrationStage4FragmentArgs(__autoRegArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AutoRegistrationStage4FragmentArgs {
      val __autoRegArgs : AutoRegistrationArgs?
      if (savedStateHandle.contains("autoRegArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          __autoRegArgs = savedStateHandle.get<AutoRegistrationArgs?>("autoRegArgs")
          if (__autoRegArgs == null) {
            throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
      }
      return AutoRegistrationStage4FragmentArgs(__autoRegArgs)
    }
  }
}
