/*
 * Carries the one required RequisitesListArgs value into the requisites list screen and moves it
 * in and out of a Bundle or a SavedStateHandle under the key "requisitesListArgs". The two
 * to-methods write that key, and the two from-methods read it back. So a value written by toBundle
 * comes back whole through fromBundle, and the same holds for the SavedStateHandle pair. Every
 * path checks at runtime whether RequisitesListArgs is Parcelable or Serializable and throws if it
 * is neither.
 */
package ru.bratanor.respect.domain.ui.requisites_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.RequisitesListArgs

/**
 * Being a data class, two instances are equal when their RequisitesListArgs are equal.
 */
data class RequisitesListFragmentArgs(
    val requisitesListArgs: RequisitesListArgs
) : NavArgs {
    /**
     * The cast can only run after isAssignableFrom has confirmed the type at runtime, which is why
     * the static cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
            result.putParcelable("requisitesListArgs", this.requisitesListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
            result.putSerializable("requisitesListArgs", this.requisitesListArgs as Serializable)
        } else {
            // This is reached only when RequisitesListArgs implements neither interface, and the
            // check repeats on every call.
            throw UnsupportedOperationException(RequisitesListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle with the same key and the same Parcelable-first order, so
     * fromSavedStateHandle can read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
            result.set("requisitesListArgs", this.requisitesListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
            result.set("requisitesListArgs", this.requisitesListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RequisitesListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequisitesListFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be rebuilt
            // using the app's own classes.
            bundle.classLoader = RequisitesListFragmentArgs::class.java.classLoader
            val __requisitesListArgs : RequisitesListArgs?
            if (bundle.containsKey("requisitesListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequisitesListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
                    // The value is read back without caring which of the two put calls stored it,
                    // since both are recovered by get and the cast.
                    __requisitesListArgs = bundle.get("requisitesListArgs") as RequisitesListArgs?
                } else {
                    throw UnsupportedOperationException(RequisitesListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor always gets a non-null value.
                if (__requisitesListArgs == null) {
                    throw IllegalArgumentException("Argument \"requisitesListArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default fallback, so a Bundle without "requisitesListArgs" fails
                // here instead of building an instance.
                throw IllegalArgumentException("Required argument \"requisitesListArgs\" is missing and does not have an android:defaultValue")
            }
            return RequisitesListFragmentArgs(__requisitesListArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequisitesListFragmentArgs {
            val __requisitesListArgs : RequisitesListArgs?
            if (savedStateHandle.contains("requisitesListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequisitesListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
                    // The indexed get is an unchecked typed read, so a value of the wrong type
                    // under this key would fail only when it is used later.
                    __requisitesListArgs = savedStateHandle["requisitesListArgs"]
                } else {
                    throw UnsupportedOperationException(RequisitesListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__requisitesListArgs == null) {
                    throw IllegalArgumentException("Argument \"requisitesListArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requisitesListArgs\" is missing and does not have an android:defaultValue")
            }
            return RequisitesListFragmentArgs(__requisitesListArgs)
        }
    }
}
