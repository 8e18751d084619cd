/*
 * Carries the single required navigation argument of the open-shift screen, an OpenShiftArgs
 * stored under the key "openShiftArgs". toBundle and toSavedStateHandle write it, and fromBundle
 * and fromSavedStateHandle read it back under that same key. The storage form is chosen at runtime
 * from the interfaces the OpenShiftArgs class implements: Parcelable if it has it, otherwise
 * Serializable, and an UnsupportedOperationException if it has neither. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so a successfully built instance
 * always holds a non-null value.
 */
package ru.bratanor.respect.domain.ui.open_shift

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.respect.domain.models.OpenShiftArgs

data class OpenShiftFragmentArgs(
    val openShiftArgs: OpenShiftArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable. The test looks at the declared class, not the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
            result.putParcelable("openShiftArgs", this.openShiftArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
            result.putSerializable("openShiftArgs", this.openShiftArgs as Serializable)
        } else {
            // Reached only when OpenShiftArgs implements neither interface, and then it throws on
            // every call.
            throw UnsupportedOperationException(OpenShiftArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same priority as toBundle, so both write paths store the value in the same form
        // under the same key.
        if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
            result.set("openShiftArgs", this.openShiftArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
            result.set("openShiftArgs", this.openShiftArgs as Serializable)
        } else {
            throw UnsupportedOperationException(OpenShiftArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenShiftFragmentArgs {
            // Sets the class loader before any read so the app's own argument class can be
            // resolved when the stored value is unparcelled.
            bundle.classLoader = OpenShiftFragmentArgs::class.java.classLoader
            val __openShiftArgs : OpenShiftArgs?
            if (bundle.containsKey("openShiftArgs")) {
                if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java) || Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
                    // The cast is to the nullable type, so a stored null gets through here and is
                    // rejected by the explicit null check below.
                    __openShiftArgs = bundle.get("openShiftArgs") as OpenShiftArgs?
                } else {
                    throw UnsupportedOperationException(OpenShiftArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still an error, because the property is
                // declared non-null.
                if (__openShiftArgs == null) {
                    throw IllegalArgumentException("Argument \"openShiftArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key fails instead of falling
                // back.
                throw IllegalArgumentException("Required argument \"openShiftArgs\" is missing and does not have an android:defaultValue")
            }
            return OpenShiftFragmentArgs(__openShiftArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpenShiftFragmentArgs {
            val __openShiftArgs : OpenShiftArgs?
            if (savedStateHandle.contains("openShiftArgs")) {
                if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java) || Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
                    // The typed get relies on the nullable declaration above, and null is handled
                    // by the same check as in fromBundle.
                    __openShiftArgs = savedStateHandle["openShiftArgs"]
                } else {
                    throw UnsupportedOperationException(OpenShiftArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openShiftArgs == null) {
                    throw IllegalArgumentException("Argument \"openShiftArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openShiftArgs\" is missing and does not have an android:defaultValue")
            }
            return OpenShiftFragmentArgs(__openShiftArgs)
        }
    }
}
