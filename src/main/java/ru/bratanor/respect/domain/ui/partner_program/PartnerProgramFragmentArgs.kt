/*
 * Converts the single partnerProgramArgs value between its typed form and the Bundle or
 * SavedStateHandle used to pass arguments to the partner program screen. The to-methods write the
 * value under the key "partnerProgramArgs", and the companion's from-methods read that same key
 * back, so both sides must keep the key in step. Each method picks Parcelable or Serializable
 * storage by checking PartnerProgramArgs' class at run time, and throws
 * UnsupportedOperationException if it is neither. Reading fails with IllegalArgumentException when
 * the key is absent or holds null, since the argument has no default.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.PartnerProgramArgs

data class PartnerProgramFragmentArgs(
  val partnerProgramArgs: PartnerProgramArgs
) : NavArgs {
  /**
   * The cast is only reached after isAssignableFrom has confirmed the type, so the compiler's cast
   * warning is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
      result.putParcelable("partnerProgramArgs", this.partnerProgramArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
      result.putSerializable("partnerProgramArgs", this.partnerProgramArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same type check as toBundle, but the value goes into a fresh SavedStateHandle instead of a
    // Bundle.
    if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
      result.set("partnerProgramArgs", this.partnerProgramArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
      result.set("partnerProgramArgs", this.partnerProgramArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartnerProgramFragmentArgs {
      // Set before reading so the Bundle can resolve the app's own argument class when it unpacks
      // stored values.
      bundle.classLoader = PartnerProgramFragmentArgs::class.java.classLoader
      val __partnerProgramArgs : PartnerProgramArgs?
      if (bundle.containsKey("partnerProgramArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
          __partnerProgramArgs = bundle.get("partnerProgramArgs") as PartnerProgramArgs?
        } else {
          throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected, because the constructor takes a non-null
        // PartnerProgramArgs.
        if (__partnerProgramArgs == null) {
          throw IllegalArgumentException("Argument \"partnerProgramArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partnerProgramArgs\" is missing and does not have an android:defaultValue")
      }
      return PartnerProgramFragmentArgs(__partnerProgramArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartnerProgramFragmentArgs {
      val __partnerProgramArgs : PartnerProgramArgs?
      if (savedStateHandle.contains("partnerProgramArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is read straight from the
          // handle.
          __partnerProgramArgs = savedStateHandle["partnerProgramArgs"]
        } else {
          throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__partnerProgramArgs == null) {
          throw IllegalArgumentException("Argument \"partnerProgramArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partnerProgramArgs\" is missing and does not have an android:defaultValue")
      }
      return PartnerProgramFragmentArgs(__partnerProgramArgs)
    }
  }
}
