/*
 * Carries the one required WaybillDetailArgs value for the waybill detail screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "waybillDetailArgs". The writers
 * toBundle and toSavedStateHandle check the declared class at runtime and store the value as
 * Parcelable or Serializable, throwing UnsupportedOperationException if it is neither. The readers
 * fromBundle and fromSavedStateHandle run the same type check, then require the key to be present
 * and its value to be non-null, throwing IllegalArgumentException otherwise. The writers and
 * readers must use the same key string, or reading fails as a missing argument.
 */
package ru.bratanor.respect.domain.ui.waybill_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.WaybillDetailArgs

data class WaybillDetailFragmentArgs(val waybillDetailArgs: WaybillDetailArgs) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; the test is on the declared class, not the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
            result.putParcelable("waybillDetailArgs", this.waybillDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
            result.putSerializable("waybillDetailArgs", this.waybillDetailArgs as Serializable)
        } else {
            throw UnsupportedOperationException(WaybillDetailArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
            result.set("waybillDetailArgs", this.waybillDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
            result.set("waybillDetailArgs", this.waybillDetailArgs as Serializable)
        } else {
            throw UnsupportedOperationException(WaybillDetailArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaybillDetailFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel the app's own
            // WaybillDetailArgs class, which could otherwise fail with ClassNotFoundException.
            bundle.classLoader = WaybillDetailFragmentArgs::class.java.classLoader
            val __waybillDetailArgs : WaybillDetailArgs?
            if (bundle.containsKey("waybillDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(WaybillDetailArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // below; a stored value of another type throws ClassCastException.
                    __waybillDetailArgs = bundle.get("waybillDetailArgs") as WaybillDetailArgs?
                } else {
                    throw UnsupportedOperationException(WaybillDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The property is non-null, so a key that is present but holds null is an error,
                // not an empty argument.
                if (__waybillDetailArgs == null) {
                    throw IllegalArgumentException("Argument \"waybillDetailArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, an absent key cannot produce args and must fail.
                throw IllegalArgumentException("Required argument \"waybillDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return WaybillDetailFragmentArgs(__waybillDetailArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaybillDetailFragmentArgs {
            val __waybillDetailArgs : WaybillDetailArgs?
            if (savedStateHandle.contains("waybillDetailArgs")) {
                if (Parcelable::class.java.isAssignableFrom(WaybillDetailArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
                    // Unlike the Bundle path, no class loader is set, because SavedStateHandle
                    // returns the value object that was stored.
                    __waybillDetailArgs = savedStateHandle.get<WaybillDetailArgs?>("waybillDetailArgs")
                } else {
                    throw UnsupportedOperationException(WaybillDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waybillDetailArgs == null) {
                    throw IllegalArgumentException("Argument \"waybillDetailArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waybillDetailArgs\" is missing and does not have an android:defaultValue")
            }
            return WaybillDetailFragmentArgs(__waybillDetailArgs)
        }
    }
}
