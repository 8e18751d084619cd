/*
 * Carries the one required RentalAgreementArgs value for the rental agreement screen and moves it
 * into and out of a Bundle or a SavedStateHandle under the single key "rentalAgreementArgs".
 * toBundle and toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it
 * back under the same key, so a change to that key string must be made in all four places. Both
 * readers reject an absent key or a stored null with IllegalArgumentException. Every path throws
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package ru.bratanor.respect.domain.ui.rental_agreement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.RentalAgreementArgs

data class RentalAgreementFragmentArgs(
  val rentalAgreementArgs: RentalAgreementArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable. The check is on the class, not the instance, so for a given build the same
    // branch runs on every call.
    if (Parcelable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
      result.putParcelable("rentalAgreementArgs", this.rentalAgreementArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
      result.putSerializable("rentalAgreementArgs", this.rentalAgreementArgs as Serializable)
    } else {
      throw UnsupportedOperationException(RentalAgreementArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but fills a SavedStateHandle, so the arguments can seed state for a ViewModel
   * instead of a fragment.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
      result.set("rentalAgreementArgs", this.rentalAgreementArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
      result.set("rentalAgreementArgs", this.rentalAgreementArgs as Serializable)
    } else {
      throw UnsupportedOperationException(RentalAgreementArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RentalAgreementFragmentArgs {
      // The bundle needs this app's class loader before it is read, or unmarshalling a custom
      // Parcelable can fail with ClassNotFoundException.
      bundle.setClassLoader(RentalAgreementFragmentArgs::class.java.classLoader)
      val __rentalAgreementArgs : RentalAgreementArgs?
      if (bundle.containsKey("rentalAgreementArgs")) {
        if (Parcelable::class.java.isAssignableFrom(RentalAgreementArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
          // bundle.get returns an untyped value. The cast is to the nullable type, so a stored
          // null gets past this line and the explicit check below reports it.
          __rentalAgreementArgs = bundle.get("rentalAgreementArgs") as RentalAgreementArgs?
        } else {
          throw UnsupportedOperationException(RentalAgreementArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case below.
        if (__rentalAgreementArgs == null) {
          throw IllegalArgumentException("Argument \"rentalAgreementArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rentalAgreementArgs\" is missing and does not have an android:defaultValue")
      }
      return RentalAgreementFragmentArgs(__rentalAgreementArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RentalAgreementFragmentArgs {
      val __rentalAgreementArgs : RentalAgreementArgs?
      if (savedStateHandle.contains("rentalAgreementArgs")) {
        if (Parcelable::class.java.isAssignableFrom(RentalAgreementArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
          // The typed get with a nullable type argument returns null for a stored null, which the
          // next check rejects.
          __rentalAgreementArgs = savedStateHandle.get<RentalAgreementArgs?>("rentalAgreementArgs")
        } else {
          throw UnsupportedOperationException(RentalAgreementArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rentalAgreementArgs == null) {
          throw IllegalArgumentException("Argument \"rentalAgreementArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rentalAgreementArgs\" is missing and does not have an android:defaultValue")
      }
      return RentalAgreementFragmentArgs(__rentalAgreementArgs)
    }
  }
}
