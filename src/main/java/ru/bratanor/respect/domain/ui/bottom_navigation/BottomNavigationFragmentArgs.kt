/*
 * Carries one required BottomNavigationArgs value for a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle, always under the key "bottomNavigationArgs". Writing
 * stores the value as Parcelable if its class implements Parcelable, otherwise as Serializable,
 * and throws if it implements neither. Reading checks that the key is present and that its value
 * is non-null, and throws IllegalArgumentException if either check fails. Both directions must use
 * the same key string, so renaming it in only one place breaks the round trip.
 */
package ru.bratanor.respect.domain.ui.bottom_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.BottomNavigationArgs

data class BottomNavigationFragmentArgs(
    val bottomNavigationArgs: BottomNavigationArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class itself at runtime, so a type that implements both interfaces
        // goes through putParcelable. Each cast runs only in the branch whose check passed.
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
            result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
            result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
        } else {
            // Reached only when the type implements neither interface, so nothing is stored before
            // the throw.
            throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
            result.set("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
            result.set("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
        } else {
            throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomNavigationFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own classes when it
            // unparcels the stored value.
            bundle.setClassLoader(BottomNavigationFragmentArgs::class.java.classLoader)
            val __bottomNavigationArgs : BottomNavigationArgs?
            if (bundle.containsKey("bottomNavigationArgs")) {
                if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                    // bundle.get returns an untyped value, and the cast keeps it nullable. A key
                    // that is present but mapped to null therefore reaches the null check below
                    // instead of failing at the cast.
                    __bottomNavigationArgs = bundle.get("bottomNavigationArgs") as BottomNavigationArgs?
                    if (__bottomNavigationArgs == null) {
                        throw IllegalArgumentException("Argument \"bottomNavigationArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key holding null throw with different messages, so the two
                // failures can be told apart.
                throw IllegalArgumentException("Required argument \"bottomNavigationArgs\" is missing and does not have an android:defaultValue")
            }
            // Every branch that leaves the local null or unassigned throws first, so the value is
            // non-null here.
            return BottomNavigationFragmentArgs(__bottomNavigationArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BottomNavigationFragmentArgs {
            val __bottomNavigationArgs : BottomNavigationArgs?
            if (savedStateHandle.contains("bottomNavigationArgs")) {
                if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                    __bottomNavigationArgs =
                            savedStateHandle.get<BottomNavigationArgs?>("bottomNavigationArgs")
                    // SavedStateHandle.get also returns null for a stored null, and it is rejected
                    // the same way as in fromBundle.
                    if (__bottomNavigationArgs == null) {
                        throw IllegalArgumentException("Argument \"bottomNavigationArgs\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomNavigationArgs\" is missing and does not have an android:defaultValue")
            }
            return BottomNavigationFragmentArgs(__bottomNavigationArgs)
        }
    }
}
