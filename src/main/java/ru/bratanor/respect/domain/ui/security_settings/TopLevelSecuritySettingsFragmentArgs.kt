/*
 * Carries one required SecuritySettingsArgs value under the key securitySettingsArgs, converting
 * it to and from a Bundle or a SavedStateHandle. In each direction the code checks at run time
 * whether SecuritySettingsArgs is Parcelable or Serializable, and it throws
 * UnsupportedOperationException when the type is neither. When reading, the key must be present
 * and its value non-null; otherwise IllegalArgumentException is thrown.
 */
package ru.bratanor.respect.domain.ui.security_settings

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.respect.domain.models.SecuritySettingsArgs

data class TopLevelSecuritySettingsFragmentArgs(
  val securitySettingsArgs: SecuritySettingsArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
      result.putParcelable("securitySettingsArgs", this.securitySettingsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
      result.putSerializable("securitySettingsArgs", this.securitySettingsArgs as Serializable)
    } else {
      throw UnsupportedOperationException(SecuritySettingsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
      result.set("securitySettingsArgs", this.securitySettingsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
      result.set("securitySettingsArgs", this.securitySettingsArgs as Serializable)
    } else {
      throw UnsupportedOperationException(SecuritySettingsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopLevelSecuritySettingsFragmentArgs {
      // The class loader is set so that the bundle can rebuild this app's own Parcelable or
      // Serializable classes when the value is read.
      bundle.setClassLoader(TopLevelSecuritySettingsFragmentArgs::class.java.classLoader)
      val __securitySettingsArgs : SecuritySettingsArgs?
      if (bundle.containsKey("securitySettingsArgs")) {
        if (Parcelable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
          // bundle.get returns whatever is stored under the key, and the cast throws
          // ClassCastException for a value of another type; a stored null passes through the cast
          // as null.
          __securitySettingsArgs = bundle.get("securitySettingsArgs") as SecuritySettingsArgs?
        } else {
          throw UnsupportedOperationException(SecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor parameter is non-null.
        if (__securitySettingsArgs == null) {
          throw IllegalArgumentException("Argument \"securitySettingsArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"securitySettingsArgs\" is missing and does not have an android:defaultValue")
      }
      return TopLevelSecuritySettingsFragmentArgs(__securitySettingsArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopLevelSecuritySettingsFragmentArgs {
      val __securitySettingsArgs : SecuritySettingsArgs?
      if (savedStateHandle.contains("securitySettingsArgs")) {
        if (Parcelable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
          // The type argument of get is inferred from the declared variable, so the stored value
          // is read as SecuritySettingsArgs; unlike fromBundle, no class loader is set here.
          __securitySettingsArgs = savedStateHandle["securitySettingsArgs"]
        } else {
          throw UnsupportedOperationException(SecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__securitySettingsArgs == null) {
          throw IllegalArgumentException("Argument \"securitySettingsArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"securitySettingsArgs\" is missing and does not have an android:defaultValue")
      }
      return TopLevelSecuritySettingsFragmentArgs(__securitySettingsArgs)
    }
  }
}
