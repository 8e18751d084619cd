/*
 * Carries one required navigation argument, a ProfileSettingsArgs stored under the key
 * "profileSettingsArgs", and converts it to and from a Bundle or a SavedStateHandle. Writing
 * chooses Parcelable or Serializable storage by checking at runtime which interface the argument
 * type implements. Reading checks first for the key and then for a non-null value, and throws
 * IllegalArgumentException when either is absent, so a returned instance always holds a value. The
 * key string is repeated in all four methods and must match exactly for a round trip to work.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ProfileSettingsArgs

data class ProfileSettingsFragmentArgs(
    val profileSettingsArgs: ProfileSettingsArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable; a type implementing neither makes the method throw instead of returning a
        // partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
            result.putParcelable("profileSettingsArgs", this.profileSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
            result.putSerializable("profileSettingsArgs", this.profileSettingsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, putting the same value under the same key into a fresh
        // SavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
            result.set("profileSettingsArgs", this.profileSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
            result.set("profileSettingsArgs", this.profileSettingsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSettingsFragmentArgs {
            // Setting the bundle's class loader to this class's loader before reading lets the
            // stored object be rebuilt as a ProfileSettingsArgs.
            bundle.classLoader = ProfileSettingsFragmentArgs::class.java.classLoader
            val __profileSettingsArgs : ProfileSettingsArgs?
            if (bundle.containsKey("profileSettingsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java) ||
						Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
                    // The value is fetched untyped and then cast; the nullable cast lets an
                    // explicit null reach the check below instead of failing here.
                    __profileSettingsArgs = bundle.get("profileSettingsArgs") as ProfileSettingsArgs?
                } else {
                    throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different error messages.
                if (__profileSettingsArgs == null) {
                    throw IllegalArgumentException("Argument \"profileSettingsArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileSettingsArgs\" is missing and does not have an android:defaultValue")
            }
            return ProfileSettingsFragmentArgs(__profileSettingsArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileSettingsFragmentArgs {
            val __profileSettingsArgs : ProfileSettingsArgs?
            if (savedStateHandle.contains("profileSettingsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java) ||
						Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the handle's value is read
                    // directly as ProfileSettingsArgs?.
                    __profileSettingsArgs = savedStateHandle.get<ProfileSettingsArgs?>("profileSettingsArgs")
                } else {
                    throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__profileSettingsArgs == null) {
                    throw IllegalArgumentException("Argument \"profileSettingsArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileSettingsArgs\" is missing and does not have an android:defaultValue")
            }
            return ProfileSettingsFragmentArgs(__profileSettingsArgs)
        }
    }
}
