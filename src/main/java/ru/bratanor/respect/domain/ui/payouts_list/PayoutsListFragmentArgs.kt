/*
 * Moves an optional PayoutsListArgs between a typed holder and the two containers a fragment's
 * navigation arguments can live in, a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back. All
 * four use the same "payoutsListArgs" key, so a value written by one side is found by the other.
 * The storage route is picked at runtime from the interfaces PayoutsListArgs implements, and
 * Parcelable is tested first.
 */
package ru.bratanor.respect.domain.ui.payouts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.PayoutsListArgs

data class PayoutsListFragmentArgs(
    val payoutsListArgs: PayoutsListArgs? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A type implementing both interfaces is stored as Parcelable, and a null argument is
        // still written under the key.
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
            result.putParcelable("payoutsListArgs", this.payoutsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
            result.putSerializable("payoutsListArgs", this.payoutsListArgs as Serializable?)
        }
        // If PayoutsListArgs implements neither interface, the bundle stays empty and fromBundle
        // then reads back null instead of failing.
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
            // Same choice as toBundle, so a handle built here round-trips through
            // fromSavedStateHandle.
            result.set("payoutsListArgs", this.payoutsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
            result.set("payoutsListArgs", this.payoutsListArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutsListFragmentArgs {
            // The class loader of this class is set on the bundle so that unparcelling can resolve
            // PayoutsListArgs.
            bundle.classLoader = PayoutsListFragmentArgs::class.java.classLoader
            val __payoutsListArgs : PayoutsListArgs?
            if (bundle.containsKey("payoutsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
                    // The stored value is cast straight back, so a key that holds null also yields
                    // null.
                    __payoutsListArgs = bundle.get("payoutsListArgs") as PayoutsListArgs?
                } else {
                    throw UnsupportedOperationException(PayoutsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __payoutsListArgs = null
            }
            return PayoutsListFragmentArgs(__payoutsListArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayoutsListFragmentArgs {
            val __payoutsListArgs : PayoutsListArgs?
            if (savedStateHandle.contains("payoutsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
                    __payoutsListArgs = savedStateHandle.get<PayoutsListArgs?>("payoutsListArgs")
                } else {
                    throw UnsupportedOperationException(PayoutsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __payoutsListArgs = null
            }
            return PayoutsListFragmentArgs(__payoutsListArgs)
        }
    }
}
