/*
 * Carries the single required TopsListArgs value into the tops-list screen and back out again,
 * under the key "topsListArgs", in either a Bundle or a SavedStateHandle. The two companion
 * methods read that key and reject an entry that is missing or null. toBundle and
 * toSavedStateHandle write the same key, so each writer's output can be read by the matching
 * reader. Every path first checks at runtime whether TopsListArgs is Parcelable or Serializable,
 * and throws UnsupportedOperationException when it is neither.
 */
package ru.bratanor.respect.domain.ui.tops_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.TopsListArgs

/**
 * Holds exactly one non-null argument, so data-class equality and copy depend on topsListArgs
 * alone.
 */
data class TopsListFragmentArgs(
        val topsListArgs: TopsListArgs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopsListFragmentArgs {
            // The class loader is set before reading so that the bundle can resolve the
            // TopsListArgs class when it unparcels the stored value.
            bundle.classLoader = TopsListFragmentArgs::class.java.classLoader
            val __topsListArgs : TopsListArgs?
            if (bundle.containsKey("topsListArgs")) {
                // The type check comes before the cast. A value of another type stored under the
                // key would still fail at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(TopsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
                    __topsListArgs = bundle.get("topsListArgs") as TopsListArgs?
                } else {
                    throw UnsupportedOperationException(TopsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just as a missing key is, so
                // callers always receive a non-null topsListArgs.
                if (__topsListArgs == null) {
                    throw IllegalArgumentException("Argument \"topsListArgs\" is marked as non-null " +
                    "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topsListArgs\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return TopsListFragmentArgs(__topsListArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopsListFragmentArgs {
            // Reads the same key and applies the same missing and null checks as fromBundle,
            // without setting a class loader.
            val __topsListArgs : TopsListArgs?
            if (savedStateHandle.contains("topsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(TopsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
                    __topsListArgs = savedStateHandle.get<TopsListArgs?>("topsListArgs")
                } else {
                    throw UnsupportedOperationException(TopsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__topsListArgs == null) {
                    throw IllegalArgumentException(
                            "Argument \"topsListArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"topsListArgs\" is missing and does not have an android:defaultValue")
            }
            return TopsListFragmentArgs(__topsListArgs)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored with
        // putParcelable and never as Serializable.
        if (Parcelable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
            __result.putParcelable("topsListArgs", this.topsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
            __result.putSerializable("topsListArgs", this.topsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(TopsListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Writes the same key as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
            __result.set("topsListArgs", this.topsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
            __result.set("topsListArgs", this.topsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(TopsListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
