/*
 * Wraps one required AuthArgs under the key "args" and converts it to and from a Bundle or a
 * SavedStateHandle. The writers choose Parcelable or Serializable storage by checking AuthArgs's
 * class at runtime. AuthArgs implements Parcelable, so the Parcelable branch is the one taken. The
 * readers need the key to be present with a non-null value, or they throw
 * IllegalArgumentException. So toBundle feeds fromBundle, and toSavedStateHandle feeds
 * fromSavedStateHandle, with the same value.
 */
package ru.bratanor.respect.domain.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthFragmentArgs(
  val args: AuthArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so for a given AuthArgs type every call takes
    // the same branch.
    if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
      result.putParcelable("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
      result.putSerializable("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(AuthArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
      result.set("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
      result.set("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(AuthArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): AuthFragmentArgs {
      // Without this loader the Bundle may not find the AuthArgs class when it unparcels the
      // value.
      bundle.classLoader = AuthFragmentArgs::class.java.classLoader
      val __args : AuthArgs?
      if (bundle.containsKey("args")) {
        if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // A value of some other type stored under "args" fails this cast with a
          // ClassCastException.
          __args = bundle.get("args") as AuthArgs?
        } else {
          throw UnsupportedOperationException(AuthArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, not treated as absent. The phone field
        // inside AuthArgs may still be null.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a Bundle without "args" cannot produce an instance.
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return AuthFragmentArgs(__args)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthFragmentArgs {
      val __args : AuthArgs?
      if (savedStateHandle.contains("args")) {
        if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // The stored object comes back through the same cast as in fromBundle, with no class
          // loader step.
          __args = savedStateHandle.get("args") as AuthArgs?
        } else {
          throw UnsupportedOperationException(AuthArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same null rule as fromBundle: an explicit null under "args" is refused.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return AuthFragmentArgs(__args)
    }
  }
}
