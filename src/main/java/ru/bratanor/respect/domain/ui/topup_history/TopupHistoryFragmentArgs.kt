/*
 * Carries the single required TopupHistoryArgs value for the top-up history screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "args". The writers toBundle and
 * toSavedStateHandle and the readers fromBundle and fromSavedStateHandle must agree on that key,
 * so that writing and then reading gives back an equal instance. Each path chooses the storage
 * form at runtime by checking whether TopupHistoryArgs implements Parcelable, then Serializable.
 * It throws when the type implements neither.
 */
package ru.bratanor.respect.domain.ui.topup_history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.TopupHistoryArgs

data class TopupHistoryFragmentArgs(val args: TopupHistoryArgs) : NavArgs {
    fun toBundle() = Bundle().also {
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
            it.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
            it.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(TopupHistoryArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Builds a fresh handle that holds only "args", in the same form that toBundle would use.
     */
    fun toSavedStateHandle() = SavedStateHandle().also {
        if (Parcelable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
            it["args"] = this.args as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
            it["args"] = this.args as Serializable
        } else {
            throw UnsupportedOperationException(TopupHistoryArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopupHistoryFragmentArgs {
            // Setting the class loader lets the Bundle resolve the app's TopupHistoryArgs class
            // when it unparcels the value.
            bundle.classLoader = TopupHistoryFragmentArgs::class.java.classLoader
            val __args : TopupHistoryArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(TopupHistoryArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
                    __args = bundle.get("args") as TopupHistoryArgs?
                    if (__args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TopupHistoryArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return TopupHistoryFragmentArgs(__args)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            TopupHistoryFragmentArgs {
            val __args : TopupHistoryArgs?
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(TopupHistoryArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom
                        (TopupHistoryArgs::class.java)) {
                    // The stored value comes back typed as the declared TopupHistoryArgs?
                    // variable, so unlike the Bundle path no explicit cast is written.
                    __args =
                        savedStateHandle["args"]
                    if (__args == null) {
                        throw
                    IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw
                    UnsupportedOperationException(TopupHistoryArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return TopupHistoryFragmentArgs(__args)
        }
    }
}
