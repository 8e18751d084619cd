/*
 * Carries the one required AutoRegistrationArgs value for the stage-3 screen, packing it under the
 * key "autoRegArgs" into a Bundle or SavedStateHandle and reading it back from either. Writers and
 * readers must use the same key. Each one tries Parcelable storage before Serializable and throws
 * UnsupportedOperationException if the type is neither. Readers reject a missing key or a stored
 * null with IllegalArgumentException, so a successful read always yields a non-null value.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

data class AutoRegistrationStage3FragmentArgs(
  val autoRegArgs: AutoRegistrationArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class, not on the instance, so the branch is fixed for the type. A
    // type that is both Parcelable and Serializable always takes this Parcelable path.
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
   * Mirrors toBundle but writes into a new SavedStateHandle under the same key, so that
   * fromSavedStateHandle can read the value back.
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
    fun fromBundle(bundle: Bundle): AutoRegistrationStage3FragmentArgs {
      // Set before any read so that unparcelling can find the app's own AutoRegistrationArgs class
      // instead of relying on the Bundle's default loader.
      bundle.setClassLoader(AutoRegistrationStage3FragmentArgs::class.java.classLoader)
      val __autoRegArgs : AutoRegistrationArgs?
      if (bundle.containsKey("autoRegArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          // The nullable cast lets a stored null reach the check below instead of failing here. A
          // stored value of another type throws ClassCastException at this cast.
          __autoRegArgs = bundle.get("autoRegArgs") as AutoRegistrationArgs?
          if (__autoRegArgs == null) {
            throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default, so an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
      }
      return AutoRegistrationStage3FragmentArgs(__autoRegArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AutoRegistrationStage3FragmentArgs {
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
      return AutoRegistrationStage3FragmentArgs(__autoRegArgs)
    }
  }
}
