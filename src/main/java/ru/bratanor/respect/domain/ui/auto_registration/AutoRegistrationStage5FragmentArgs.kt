/*
 * Carries the one AutoRegistrationArgs value for the stage-5 screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "autoRegArgs". The two to-methods write that key and
 * the two from-methods read it back, so each pair round-trips the same value. The runtime type of
 * AutoRegistrationArgs decides how the value is stored: as a Parcelable if it implements
 * Parcelable, otherwise as a Serializable if it implements that. Otherwise an
 * UnsupportedOperationException is thrown. Reading throws IllegalArgumentException when the key is
 * absent or holds null.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

data class AutoRegistrationStage5FragmentArgs(
    val autoRegArgs: AutoRegistrationArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable. The test looks only at the class, not the instance, so every call takes
        // the same branch.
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
        // This uses the same branch order as toBundle, so the handle and the Bundle hold the value
        // as the same kind of object under the same key.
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
        fun fromBundle(bundle: Bundle): AutoRegistrationStage5FragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal app classes such as
            // AutoRegistrationArgs with the loader that loaded this class, rather than the
            // framework's default one.
            bundle.classLoader = AutoRegistrationStage5FragmentArgs::class.java.classLoader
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
            return AutoRegistrationStage5FragmentArgs(__autoRegArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutoRegistrationStage5FragmentArgs {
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
            return AutoRegistrationStage5FragmentArgs(__autoRegArgs)
        }
    }
}
