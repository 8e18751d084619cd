/*
 * Carries the screen's one required navigation argument, a PartnerProgramFullStatsArgs, to and
 * from a Bundle or a SavedStateHandle under the key "fullStatsArgs". The writers check the model
 * class at run time and store it as Parcelable if it implements Parcelable, otherwise as
 * Serializable. The readers accept either form. They throw IllegalArgumentException when the key
 * is absent or holds null, so the result always has a non-null value. Both sides must use the same
 * key string, or reading back fails as a missing argument.
 */
package ru.bratanor.respect.domain.ui.partner_program.full_stats

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.PartnerProgramFullStatsArgs

data class PartnerProgramFullStatsFragmentArgs(
  val fullStatsArgs: PartnerProgramFullStatsArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so every call takes the same branch, and
    // Parcelable wins if the model implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
      result.putParcelable("fullStatsArgs", this.fullStatsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
      result.putSerializable("fullStatsArgs", this.fullStatsArgs as Serializable)
    } else {
      // Reached only if the model implements neither interface, so the error surfaces here rather
      // than as a Bundle that silently lacks the key.
      throw UnsupportedOperationException(PartnerProgramFullStatsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Mirrors toBundle with the same key and branch order, so fromSavedStateHandle finds the value
    // under "fullStatsArgs".
    if (Parcelable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
      result.set("fullStatsArgs", this.fullStatsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
      result.set("fullStatsArgs", this.fullStatsArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerProgramFullStatsArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartnerProgramFullStatsFragmentArgs {
      // Setting the app's class loader lets the Bundle unparcel the model class, which the
      // framework's default loader may not be able to resolve.
      bundle.setClassLoader(PartnerProgramFullStatsFragmentArgs::class.java.classLoader)
      val __fullStatsArgs : PartnerProgramFullStatsArgs?
      if (bundle.containsKey("fullStatsArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
          // get returns the object whichever way it was stored. The cast is to a nullable type, so
          // a stored null passes through to the explicit check below.
          __fullStatsArgs = bundle.get("fullStatsArgs") as PartnerProgramFullStatsArgs?
        } else {
          throw UnsupportedOperationException(PartnerProgramFullStatsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, so the two cases
        // give different error messages.
        if (__fullStatsArgs == null) {
          throw IllegalArgumentException("Argument \"fullStatsArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fullStatsArgs\" is missing and does not have an android:defaultValue")
      }
      return PartnerProgramFullStatsFragmentArgs(__fullStatsArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PartnerProgramFullStatsFragmentArgs {
      val __fullStatsArgs : PartnerProgramFullStatsArgs?
      if (savedStateHandle.contains("fullStatsArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
          // The indexed read is typed by the declared variable and handles Parcelable and
          // Serializable values alike.
          __fullStatsArgs = savedStateHandle["fullStatsArgs"]
        } else {
          throw UnsupportedOperationException(PartnerProgramFullStatsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fullStatsArgs == null) {
          throw IllegalArgumentException("Argument \"fullStatsArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fullStatsArgs\" is missing and does not have an android:defaultValue")
      }
      return PartnerProgramFullStatsFragmentArgs(__fullStatsArgs)
    }
  }
}
