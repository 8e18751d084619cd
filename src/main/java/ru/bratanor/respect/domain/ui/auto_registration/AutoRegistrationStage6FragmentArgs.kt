/*
 * Holds the AutoRegistrationArgs for the stage-6 screen and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "autoRegArgs". This is the key the stage-5 directions write, so
 * fromBundle can rebuild the value sent by that action. Writers store the value as a Parcelable
 * when the class implements Parcelable, otherwise as a Serializable, and throw
 * UnsupportedOperationException if it is neither. Readers reject a missing key or a null value
 * with IllegalArgumentException.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

data class AutoRegistrationStage6FragmentArgs(
    val autoRegArgs: AutoRegistrationArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The choice depends on the declared class, not on the instance, so a class implementing
        // both interfaces always goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This mirrors toBundle's order so that both outputs store an object of the same kind
        // under the same key.
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.set("autoRegArgs", this.autoRegArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.set("autoRegArgs", this.autoRegArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoRegistrationStage6FragmentArgs {
            // The Bundle needs this class's loader to recreate AutoRegistrationArgs from its
            // parcelled or serialized form.
            bundle.classLoader = AutoRegistrationStage6FragmentArgs::class.java.classLoader
            val __autoRegArgs: AutoRegistrationArgs?
            if (bundle.containsKey("autoRegArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) || Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    __autoRegArgs = bundle.get("autoRegArgs") as AutoRegistrationArgs?
                    if (__autoRegArgs == null) {
                        throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
            }
            return AutoRegistrationStage6FragmentArgs(__autoRegArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutoRegistrationStage6FragmentArgs {
            val __autoRegArgs: AutoRegistrationArgs?
            if (savedStateHandle.contains("autoRegArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) || Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    __autoRegArgs = savedStateHandle.get<AutoRegistrationArgs>("autoRegArgs")
                    if (__autoRegArgs == null) {
                        throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
            }
            return AutoRegistrationStage6FragmentArgs(__autoRegArgs)
        }
    }
}
