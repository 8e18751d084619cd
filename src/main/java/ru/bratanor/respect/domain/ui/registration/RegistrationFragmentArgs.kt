/*
 * Carries one optional RegistrationArgs value between a navigation Bundle or SavedStateHandle and
 * a typed holder. toBundle and toSavedStateHandle write it under the key "registrationArgs", and
 * fromBundle and fromSavedStateHandle read that same key back, so the key must stay identical in
 * all four places. The storage form is chosen at runtime from the class's interfaces: Parcelable
 * is tried first, then Serializable.
 */
package ru.bratanor.respect.domain.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.RegistrationArgs

/**
 * A null registrationArgs is allowed, and it is also what the readers return when the key is
 * absent, so an empty holder written out and read back compares equal to the original.
 */
data class RegistrationFragmentArgs(
    val registrationArgs: RegistrationArgs? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If RegistrationArgs implements neither interface, neither branch runs and the Bundle
        // comes back empty with no exception; fromBundle then reads it back as null.
        if (Parcelable::class.java.isAssignableFrom(RegistrationArgs::class.java)) {
            result.putParcelable("registrationArgs", this.registrationArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationArgs::class.java)) {
            result.putSerializable("registrationArgs", this.registrationArgs as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RegistrationArgs::class.java)) {
            result.set("registrationArgs", this.registrationArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationArgs::class.java)) {
            result.set("registrationArgs", this.registrationArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own RegistrationArgs
            // class when the stored value is read.
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
            val registrationArgs : RegistrationArgs?
            if (bundle.containsKey("registrationArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationArgs::class.java)
                ) {
                    registrationArgs = bundle.get("registrationArgs") as RegistrationArgs?
                } else {
                    throw UnsupportedOperationException(
                        RegistrationArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                registrationArgs = null
            }
            return RegistrationFragmentArgs(registrationArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegistrationFragmentArgs {
            val registrationArgs : RegistrationArgs?
            if (savedStateHandle.contains("registrationArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationArgs::class.java)
                ) {
                    registrationArgs = savedStateHandle.get<RegistrationArgs?>("registrationArgs")
                } else {
                    throw UnsupportedOperationException(
                        RegistrationArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                registrationArgs = null
            }
            return RegistrationFragmentArgs(registrationArgs)
        }
    }
}
