/*
 * Holds the one required navigation argument for the rental agreement detail screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "rentalAgreementDetailArgs". Every
 * conversion first tries Parcelable, then Serializable, and throws UnsupportedOperationException
 * if the class is neither. The reading side also rejects a missing key or a stored null with
 * IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs

/**
 * Wraps a single non-null RentalAgreementDetailArgs, and every conversion below needs that class
 * to be Parcelable or Serializable.
 */
data class RentalAgreementDetailFragmentArgs(
    val rentalAgreementDetailArgs: RentalAgreementDetailArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every call takes the
        // same branch, and Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
            result.putParcelable("rentalAgreementDetailArgs", this.rentalAgreementDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
            result.putSerializable("rentalAgreementDetailArgs", this.rentalAgreementDetailArgs as Serializable)
        } else {
            // This is reached only when the class implements neither interface, so no partial
            // Bundle is ever returned.
            throw UnsupportedOperationException(RentalAgreementDetailArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and branch order, but writes into a fresh
     * SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
            result.set("rentalAgreementDetailArgs", this.rentalAgreementDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
            result.set("rentalAgreementDetailArgs", this.rentalAgreementDetailArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RentalAgreementDetailArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RentalAgreementDetailFragmentArgs {
            // Setting the loader lets a stored Parcelable be rebuilt as this app's class when it
            // is read back.
            bundle.setClassLoader(RentalAgreementDetailFragmentArgs::class.java.classLoader)
            val rentalAgreementDetailArgs: RentalAgreementDetailArgs?
            if (bundle.containsKey("rentalAgreementDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
                    // The deprecated untyped get is cast to the nullable type, so a value of
                    // another type under this key fails with ClassCastException.
                    rentalAgreementDetailArgs =
                        bundle.get("rentalAgreementDetailArgs") as RentalAgreementDetailArgs?
                } else {
                    throw UnsupportedOperationException(RentalAgreementDetailArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, which is different
                // from the one for a missing key.
                if (rentalAgreementDetailArgs == null) {
                    throw IllegalArgumentException("Argument \"rentalAgreementDetailArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"rentalAgreementDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return RentalAgreementDetailFragmentArgs(rentalAgreementDetailArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RentalAgreementDetailFragmentArgs {
            // Runs the same checks as fromBundle, with no class loader step.
            val rentalAgreementDetailArgs: RentalAgreementDetailArgs?
            if (savedStateHandle.contains("rentalAgreementDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
                    // A typed read that can return null, and the check below rejects an explicitly
                    // stored null.
                    rentalAgreementDetailArgs =
                        savedStateHandle.get<RentalAgreementDetailArgs?>("rentalAgreementDetailArgs")
                } else {
                    throw UnsupportedOperationException(RentalAgreementDetailArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (rentalAgreementDetailArgs == null) {
                    throw IllegalArgumentException("Argument \"rentalAgreementDetailArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalAgreementDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return RentalAgreementDetailFragmentArgs(rentalAgreementDetailArgs)
        }
    }
}
