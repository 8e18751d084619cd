/*
 * Carries the three navigation arguments of the access-code screen and converts them to and from a
 * Bundle or a SavedStateHandle under the string keys "accessCode", "isNotification" and
 * "notificationBundle". Each writer and reader stores the notification bundle as Parcelable when
 * its class implements Parcelable, and as Serializable otherwise. The readers throw
 * UnsupportedOperationException when that class implements neither. A key missing on read falls
 * back to the constructor default: a null code, a false flag and a null bundle.
 */
package ru.bratanor.respect.domain.ui.access_code

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle

data class AccessCodeFragmentArgs(
    val accessCode: String? = null,
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accessCode", this.accessCode)
        result.putBoolean("isNotification", this.isNotification)
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, the key is not written at all and a later read
        // yields null.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.putSerializable("notificationBundle",
                this.notificationBundle as Serializable?)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("accessCode", this.accessCode)
        result.set("isNotification", this.isNotification)
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.set("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.set("notificationBundle", this.notificationBundle as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccessCodeFragmentArgs {
            // The class loader is set before reading so the stored MainActivityNotificationBundle
            // can be unmarshalled with this app's classes.
            bundle.classLoader = AccessCodeFragmentArgs::class.java.classLoader
            var isNotification = false
            val accessCode: String?
            accessCode = if (bundle.containsKey("accessCode")) {
                bundle.getString("accessCode")
            } else {
                null
            }

            if (bundle.containsKey("isNotification")) {
                isNotification = bundle.getBoolean("isNotification")
            }

            var notificationBundle: MainActivityNotificationBundle? = null
            if (bundle.containsKey("notificationBundle")) {
                // The type check runs only when the key is present, so input without the key never
                // throws here, even for an unsupported class.
                if (!Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        MainActivityNotificationBundle::class.java)
                ) {
                    throw UnsupportedOperationException(MainActivityNotificationBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                notificationBundle = bundle.get("notificationBundle") as MainActivityNotificationBundle?
            }

            return AccessCodeFragmentArgs(accessCode, isNotification, notificationBundle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccessCodeFragmentArgs {
            var isNotification = false
            val accessCode: String?
            accessCode = if (savedStateHandle.contains("accessCode")) {
                savedStateHandle.get("accessCode")
            } else {
                null
            }

            if (savedStateHandle.contains("isNotification")) {
                // Unlike fromBundle, a key that is present with a null value throws here instead
                // of keeping the false default.
                isNotification = savedStateHandle.get<Boolean>("isNotification") ?: throw IllegalArgumentException("Argument \"isNotification\" of type boolean does not support null values")
            }

            var notificationBundle: MainActivityNotificationBundle? = null
            if (savedStateHandle.contains("notificationBundle")) {
                if (!Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        MainActivityNotificationBundle::class.java)
                ) {
                    throw UnsupportedOperationException(MainActivityNotificationBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                notificationBundle = savedStateHandle.get<MainActivityNotificationBundle?>("notificationBundle")
            }

            return AccessCodeFragmentArgs(accessCode, isNotification, notificationBundle)
        }
    }
}
