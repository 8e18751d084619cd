/*
 * Holds the one required AuthVerificationArgs value under the key "args" and converts it to and
 * from a Bundle or a SavedStateHandle. Each direction checks the runtime class of
 * AuthVerificationArgs, trying Parcelable first and then Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers reject a missing key and a null
 * value as two separate IllegalArgumentException cases. A value written by toBundle or
 * toSavedStateHandle reads back through the matching from method.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthVerificationFragmentArgs(
  val args: AuthVerificationArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
      result.putParcelable("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
      result.putSerializable("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(AuthVerificationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
      result.set("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
      result.set("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(AuthVerificationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): AuthVerificationFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel AuthVerificationArgs from the
      // app's own classes.
      bundle.setClassLoader(AuthVerificationFragmentArgs::class.java.classLoader)
      // This checks only that the key is present. A key stored with a null value passes here and
      // fails at the null check below.
      if (!bundle.containsKey("args")) {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      val `args`: AuthVerificationArgs?
      if (Parcelable::class.java.isAssignableFrom(AuthVerificationArgs::class.java) ||
          Serializable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
        // The cast is to a nullable type, so a stored null reaches the explicit null check below
        // instead of failing inside the cast.
        `args` = bundle.get("args") as AuthVerificationArgs?
      } else {
        throw UnsupportedOperationException(AuthVerificationArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (`args` == null) {
        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
      }
      return AuthVerificationFragmentArgs(args)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthVerificationFragmentArgs {
      // This follows the same contract as fromBundle: a missing key and a null value each raise
      // their own IllegalArgumentException.
      if (!savedStateHandle.contains("args")) {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      val `args`: AuthVerificationArgs?
      if (Parcelable::class.java.isAssignableFrom(AuthVerificationArgs::class.java) ||
          Serializable::class.java.isAssignableFrom(AuthVerificationArgs::class.java)) {
        // The type check above gates this read in the same way as in fromBundle. Here the value
        // comes straight from the handle without a class loader step.
        `args` = savedStateHandle.get<AuthVerificationArgs?>("args")
      } else {
        throw UnsupportedOperationException(AuthVerificationArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (`args` == null) {
        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
      }
      return AuthVerificationFragmentArgs(args)
    }
  }
}
