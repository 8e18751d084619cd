/*
 * Wraps the single required AppSecuritySettingsArgs argument of the app security settings screen
 * and converts it to and from a Bundle or a SavedStateHandle under the key "args". toBundle and
 * toSavedStateHandle write the value. fromBundle and fromSavedStateHandle read it back and reject
 * a missing key or a null value with IllegalArgumentException. Because AppSecuritySettingsArgs is
 * Parcelable, every write takes the Parcelable branch, and the Serializable and unsupported
 * branches are not reached for this type.
 */
package ru.bratanor.respect.domain.ui.security_settings.app_security_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AppSecuritySettingsFragmentArgs(
  val args: AppSecuritySettingsArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
      result.putParcelable("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
      result.putSerializable("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(AppSecuritySettingsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
      result.set("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
      result.set("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(AppSecuritySettingsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppSecuritySettingsFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel
      // AppSecuritySettingsArgs, a class from the app's own loader.
      bundle.setClassLoader(AppSecuritySettingsFragmentArgs::class.java.classLoader)
      val __args : AppSecuritySettingsArgs?
      if (bundle.containsKey("args")) {
        if (Parcelable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
          // The cast is to the nullable type, so a stored null reaches the null check below
          // instead of failing here; a stored value of another class fails with
          // ClassCastException.
          __args = bundle.get("args") as AppSecuritySettingsArgs?
        } else {
          throw UnsupportedOperationException(AppSecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return AppSecuritySettingsFragmentArgs(__args)
    }

    /**
     * Applies the same missing-key and null checks as fromBundle, reading from a SavedStateHandle
     * instead.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppSecuritySettingsFragmentArgs {
      val __args : AppSecuritySettingsArgs?
      if (savedStateHandle.contains("args")) {
        if (Parcelable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AppSecuritySettingsArgs::class.java)) {
          __args = savedStateHandle["args"]
        } else {
          throw UnsupportedOperationException(AppSecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return AppSecuritySettingsFragmentArgs(__args)
    }
  }
}
