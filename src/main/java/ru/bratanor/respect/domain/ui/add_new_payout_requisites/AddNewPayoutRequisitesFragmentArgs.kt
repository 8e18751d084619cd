/*
 * Moves the one required AddNewPayoutRequisitesArgs navigation argument into and out of a Bundle
 * or a SavedStateHandle, always under the key "addNewPayoutRequisitesArgs". The writers pick
 * Parcelable or Serializable storage from the declared class and throw
 * UnsupportedOperationException if it implements neither. The readers look up the same key and
 * throw IllegalArgumentException when the key is absent or its value is null. A round trip only
 * works if both directions keep that key string identical.
 */
package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs

public data class AddNewPayoutRequisitesFragmentArgs(
  public val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable;
    // the test looks at the declared class, not the instance.
    if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
      result.putParcelable("addNewPayoutRequisitesArgs",
          this.addNewPayoutRequisitesArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
      result.putSerializable("addNewPayoutRequisitesArgs",
          this.addNewPayoutRequisitesArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Builds the same key-to-value mapping as toBundle, but in a SavedStateHandle, so a ViewModel
   * can read the argument through fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
      result.set("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
      result.set("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddNewPayoutRequisitesFragmentArgs {
      // Unparceling a custom Parcelable needs a class loader that can see the app's classes, so it
      // is set before any value is read.
      bundle.setClassLoader(AddNewPayoutRequisitesFragmentArgs::class.java.classLoader)
      val __addNewPayoutRequisitesArgs : AddNewPayoutRequisitesArgs?
      if (bundle.containsKey("addNewPayoutRequisitesArgs")) {
        // The interface check only guards the cast below; the value itself comes from an untyped
        // Bundle.get, so a stored value of another type would fail the cast with
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          __addNewPayoutRequisitesArgs =
              bundle.get("addNewPayoutRequisitesArgs") as AddNewPayoutRequisitesArgs?
        } else {
          throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is reported separately from a missing key, so the two
        // failures give different messages.
        if (__addNewPayoutRequisitesArgs == null) {
          throw IllegalArgumentException("Argument \"addNewPayoutRequisitesArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so every caller must put this argument in the Bundle before
        // this is called.
        throw IllegalArgumentException("Required argument \"addNewPayoutRequisitesArgs\" is missing and does not have an android:defaultValue")
      }
      return AddNewPayoutRequisitesFragmentArgs(__addNewPayoutRequisitesArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddNewPayoutRequisitesFragmentArgs {
      val __addNewPayoutRequisitesArgs : AddNewPayoutRequisitesArgs?
      if (savedStateHandle.contains("addNewPayoutRequisitesArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          // The typed get does not check the stored value's type here, so a mismatch would only
          // show up where the result is first used as AddNewPayoutRequisitesArgs.
          __addNewPayoutRequisitesArgs =
              savedStateHandle.get<AddNewPayoutRequisitesArgs?>("addNewPayoutRequisitesArgs")
        } else {
          throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addNewPayoutRequisitesArgs == null) {
          throw IllegalArgumentException("Argument \"addNewPayoutRequisitesArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addNewPayoutRequisitesArgs\" is missing and does not have an android:defaultValue")
      }
      return AddNewPayoutRequisitesFragmentArgs(__addNewPayoutRequisitesArgs)
    }
  }
}
