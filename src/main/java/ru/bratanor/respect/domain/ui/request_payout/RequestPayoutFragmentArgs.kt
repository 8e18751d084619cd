/*
 * Converts one required RequestPayoutArgs navigation argument to and from a Bundle or
 * SavedStateHandle under the key "requestPayoutArgs". Each method checks the RequestPayoutArgs
 * class at runtime, trying Parcelable first and then Serializable, and throws
 * UnsupportedOperationException if neither fits. The read methods also throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null value.
 */
package ru.bratanor.respect.domain.ui.request_payout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.RequestPayoutArgs

/**
 * Both write methods and both read methods use the same key "requestPayoutArgs", so a value
 * written by one side is found by the other.
 */
data class RequestPayoutFragmentArgs(
    val requestPayoutArgs: RequestPayoutArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
            result.putParcelable("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
            result.putSerializable("requestPayoutArgs", this.requestPayoutArgs as Serializable)
        } else {
            // Reached only if RequestPayoutArgs implements neither interface, and then no Bundle
            // is returned.
            throw UnsupportedOperationException(RequestPayoutArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
            // Mirrors toBundle, but stores the value in a SavedStateHandle with the same key and
            // the same order of type checks.
            result.set("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
            result.set("requestPayoutArgs", this.requestPayoutArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RequestPayoutArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestPayoutFragmentArgs {
            // Sets the class loader before reading, so the stored value's class can be resolved
            // when it is unpacked.
            bundle.classLoader = RequestPayoutFragmentArgs::class.java.classLoader
            val __requestPayoutArgs : RequestPayoutArgs?
            if (bundle.containsKey("requestPayoutArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java) || Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
                    // Parcelable and Serializable values are both read with the untyped get and
                    // cast back, and a null stored under the key is rejected below.
                    __requestPayoutArgs = bundle.get("requestPayoutArgs") as RequestPayoutArgs?
                    if (__requestPayoutArgs == null) {
                        throw IllegalArgumentException("Argument \"requestPayoutArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RequestPayoutArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key has no default to fall back on, so the call fails instead of
                // returning.
                throw IllegalArgumentException("Required argument \"requestPayoutArgs\" is missing and does not have an android:defaultValue")
            }
            return RequestPayoutFragmentArgs(__requestPayoutArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestPayoutFragmentArgs {
            val __requestPayoutArgs : RequestPayoutArgs?
            if (savedStateHandle.contains("requestPayoutArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java) || Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
                    // The typed indexer reads the value as RequestPayoutArgs?, and unlike
                    // fromBundle, no class loader is set first.
                    __requestPayoutArgs = savedStateHandle["requestPayoutArgs"]
                    if (__requestPayoutArgs == null) {
                        throw IllegalArgumentException("Argument \"requestPayoutArgs\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(RequestPayoutArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestPayoutArgs\" is missing and does not have an android:defaultValue")
            }
            return RequestPayoutFragmentArgs(__requestPayoutArgs)
        }
    }
}
