/*
 * Moves one required WaybillsListArgs value into and out of a Bundle or a SavedStateHandle, always
 * under the key "waybillsListArgs". toBundle and toSavedStateHandle store it, and fromBundle and
 * fromSavedStateHandle read it back from that same key to rebuild the class. Storing tries
 * Parcelable before Serializable. Both directions throw UnsupportedOperationException when
 * WaybillsListArgs implements neither. Reading throws IllegalArgumentException when the key is
 * absent or its value is null.
 */
package ru.bratanor.respect.domain.ui.waybills_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.WaybillsListArgs

/**
 * The data class wraps the single argument, so two instances are equal exactly when their
 * WaybillsListArgs values are equal.
 */
data class WaybillsListFragmentArgs(
    val waybillsListArgs: WaybillsListArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs by reflection on the declared class, not on the instance. A type that
        // implements both interfaces is therefore always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
            result.putParcelable("waybillsListArgs", this.waybillsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
            result.putSerializable("waybillsListArgs", this.waybillsListArgs as Serializable)
        } else {
            // The exception is raised at the moment the bundle is built, not when the class is
            // constructed.
            throw UnsupportedOperationException(WaybillsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
            // The key must match the one that fromSavedStateHandle looks up.
            result.set("waybillsListArgs", this.waybillsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
            result.set("waybillsListArgs", this.waybillsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(WaybillsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaybillsListFragmentArgs {
            // The bundle gets this class's loader so that unparceling the stored value can resolve
            // application classes such as WaybillsListArgs.
            bundle.classLoader = WaybillsListFragmentArgs::class.java.classLoader
            val __waybillsListArgs : WaybillsListArgs?
            if (bundle.containsKey("waybillsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(WaybillsListArgs::class.java) || Serializable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
                    // The nullable cast lets a stored null reach the check below. A value of
                    // another type fails here with ClassCastException.
                    __waybillsListArgs = bundle.get("waybillsListArgs") as WaybillsListArgs?
                } else {
                    throw UnsupportedOperationException(WaybillsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waybillsListArgs == null) {
                    throw IllegalArgumentException("Argument \"waybillsListArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no fallback, so a bundle without the key cannot produce an
                // instance.
                throw IllegalArgumentException("Required argument \"waybillsListArgs\" is missing and does not have an android:defaultValue")
            }
            return WaybillsListFragmentArgs(__waybillsListArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WaybillsListFragmentArgs {
            val __waybillsListArgs : WaybillsListArgs?
            if (savedStateHandle.contains("waybillsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(WaybillsListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
                    // No class loader is set on this path; the value is read by key with the
                    // expected type.
                    __waybillsListArgs = savedStateHandle.get<WaybillsListArgs?>("waybillsListArgs")
                } else {
                    throw UnsupportedOperationException(WaybillsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waybillsListArgs == null) {
                    throw IllegalArgumentException("Argument \"waybillsListArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waybillsListArgs\" is missing and does not have an android:defaultValue")
            }
            return WaybillsListFragmentArgs(__waybillsListArgs)
        }
    }
}
