/*
 * Carries the one required autoRegArgs value into and out of the Stage 2 screen's navigation
 * arguments, using the key "autoRegArgs" for both writing and reading. toBundle and
 * toSavedStateHandle store the value as a Parcelable when AutoRegistrationArgs implements
 * Parcelable, otherwise as a Serializable, and throw when it implements neither. fromBundle is the
 * counterpart of the Bundle built by AutoRegistrationStage1FragmentDirections, so that key and
 * branch order have to match. Both readers throw IllegalArgumentException on a missing key or a
 * null value.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

data class AutoRegistrationStage2FragmentArgs(
        val autoRegArgs: AutoRegistrationArgs
) : NavArgs {
    /**
     * The suppression is there because every cast is guarded by the isAssignableFrom test that
     * comes before it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checking Parcelable before Serializable decides the storage form when the type
        // implements both.
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
        } else {
            // The check is made on the class and not the instance, so this fails for every value
            // alike.
            throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same key and branch order as toBundle, so fromSavedStateHandle reads back exactly what is
     * written here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.set("autoRegArgs", this.autoRegArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
            result.set("autoRegArgs", this.autoRegArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoRegistrationStage2FragmentArgs {
            // The class loader must be set before get, or unparcelling the app-defined argument
            // type can fail.
            bundle.classLoader = AutoRegistrationStage2FragmentArgs::class.java.classLoader
            val __autoRegArgs : AutoRegistrationArgs?
            if (bundle.containsKey("autoRegArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    // One cast covers both storage forms; a value of another type under this key
                    // throws ClassCastException.
                    __autoRegArgs =
                            bundle.get("autoRegArgs") as AutoRegistrationArgs?
                } else {
                    throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here, and a missing key is rejected in
                // the else branch below.
                if (__autoRegArgs == null) {
                    throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
            }
            return AutoRegistrationStage2FragmentArgs(__autoRegArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AutoRegistrationStage2FragmentArgs {
            val __autoRegArgs : AutoRegistrationArgs?
            if (savedStateHandle.contains("autoRegArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    // SavedStateHandle reads the value with no class loader step; a null stored
                    // value falls through to the null check.
                    __autoRegArgs = savedStateHandle.get<AutoRegistrationArgs?>("autoRegArgs")
                } else {
                    throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__autoRegArgs == null) {
                    throw IllegalArgumentException("Argument \"autoRegArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoRegArgs\" is missing and does not have an android:defaultValue")
            }
            return AutoRegistrationStage2FragmentArgs(__autoRegArgs)
        }
    }
}
