/*
 * Holds the single required navigation argument PhotocontrolsListArgs and converts it to and from
 * a Bundle or a SavedStateHandle, always under the key "photocontrolsListArgs". Writing picks the
 * storage form from the argument's class: Parcelable if the class implements it, otherwise
 * Serializable, otherwise it throws UnsupportedOperationException. Reading with fromBundle or
 * fromSavedStateHandle throws IllegalArgumentException when the key is absent or holds null, so a
 * built instance always carries a non-null value.
 */
package ru.bratanor.respect.domain.ui.photocontrols_list

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.respect.domain.models.PhotocontrolsListArgs

data class PhotocontrolsListFragmentArgs(
    val photocontrolsListArgs: PhotocontrolsListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, and Parcelable is checked first, so
        // a class that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
            result.putParcelable("photocontrolsListArgs", this.photocontrolsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
            result.putSerializable(
                "photocontrolsListArgs",
                this.photocontrolsListArgs as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                PhotocontrolsListArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * This uses the same branching as toBundle, but the value is placed into a new
     * SavedStateHandle instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
            result.set("photocontrolsListArgs", this.photocontrolsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
            result.set("photocontrolsListArgs", this.photocontrolsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                PhotocontrolsListArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotocontrolsListFragmentArgs {
            // The bundle gets this class's loader so it can unmarshal the app's own Parcelable or
            // Serializable class when it reads the value.
            bundle.classLoader = PhotocontrolsListFragmentArgs::class.java.classLoader
            val __photocontrolsListArgs: PhotocontrolsListArgs?
            if (bundle.containsKey("photocontrolsListArgs")) {
                // When reading, either interface is enough, because the stored object is simply
                // fetched and cast back to PhotocontrolsListArgs.
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)
                ) {
                    __photocontrolsListArgs =
                        bundle.get("photocontrolsListArgs") as PhotocontrolsListArgs?
                } else {
                    throw UnsupportedOperationException(
                        PhotocontrolsListArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected, because the argument is
                // non-null.
                if (__photocontrolsListArgs == null) {
                    throw IllegalArgumentException("Argument \"photocontrolsListArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key fails because the argument has no default value to fall back on.
                throw IllegalArgumentException("Required argument \"photocontrolsListArgs\" is missing and does not have an android:defaultValue")
            }
            return PhotocontrolsListFragmentArgs(__photocontrolsListArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotocontrolsListFragmentArgs {
            val __photocontrolsListArgs: PhotocontrolsListArgs?
            if (savedStateHandle.contains("photocontrolsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)
                ) {
                    // The typed get infers PhotocontrolsListArgs from the declared variable, so a
                    // stored value of another type would fail when it is cast.
                    __photocontrolsListArgs = savedStateHandle["photocontrolsListArgs"]
                } else {
                    throw UnsupportedOperationException(
                        PhotocontrolsListArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__photocontrolsListArgs == null) {
                    throw IllegalArgumentException("Argument \"photocontrolsListArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photocontrolsListArgs\" is missing and does not have an android:defaultValue")
            }
            // At this point the value has passed both the presence check and the null check.
            return PhotocontrolsListFragmentArgs(__photocontrolsListArgs)
        }
    }
}
