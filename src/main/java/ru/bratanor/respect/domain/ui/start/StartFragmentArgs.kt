/*
 * Holds the start screen's navigation arguments: a notification flag that defaults to false and an
 * optional notification bundle, with conversions to and from Bundle and SavedStateHandle. Both
 * writers store the bundle under "notificationBundle", as Parcelable when the model class
 * implements it, else as Serializable, and skip it if it implements neither. Both readers use the
 * defaults when a key is missing, and throw UnsupportedOperationException when the bundle key is
 * present but the class implements neither interface. StartFragment reads it with
 * fromBundle(requireArguments()).
 */
package ru.bratanor.respect.domain.ui.start

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle

data class StartFragmentArgs(
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isNotification", this.isNotification)
        // The interface check runs on the class at runtime; Parcelable is tried first, so a type
        // implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.putParcelable("notificationBundle",
                this.notificationBundle as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.putSerializable("notificationBundle",
                this.notificationBundle as Serializable?
            )
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle takes the raw value, so no typed put call is needed here.
        result["isNotification"] = this.isNotification
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result["notificationBundle"] = this.notificationBundle as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result["notificationBundle"] = this.notificationBundle as Serializable?
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFragmentArgs {
            // Setting the class loader lets the app's own parcelled class be unmarshalled when the
            // bundle is read.
            bundle.classLoader = StartFragmentArgs::class.java.classLoader
            val isNotification: Boolean
            if (bundle.containsKey("isNotification")) {
                isNotification = bundle.getBoolean("isNotification")
            } else {
                isNotification = false
            }

            val notificationBundle: MainActivityNotificationBundle?
            if (bundle.containsKey("notificationBundle")) {
                // This guard runs only when the key exists, so a missing bundle never reaches the
                // check.
                if (!Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        MainActivityNotificationBundle::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MainActivityNotificationBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The untyped get returns whatever was stored, and the cast turns a stored null
                // into a null argument.
                notificationBundle = bundle.get("notificationBundle") as MainActivityNotificationBundle?
            } else {
                notificationBundle = null
            }

            return StartFragmentArgs(isNotification, notificationBundle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartFragmentArgs {
            val isNotification: Boolean
            if (savedStateHandle.contains("isNotification")) {
                // Unlike fromBundle, a present key holding null throws here instead of reading as
                // false.
                val value = savedStateHandle.get<Boolean>("isNotification")
                    ?: throw IllegalArgumentException("Argument \"isNotification\" of type boolean does not support null values")

                isNotification = value
            } else {
                isNotification = false
            }

            val notificationBundle: MainActivityNotificationBundle?
            if (savedStateHandle.contains("notificationBundle")) {
                if (!Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        MainActivityNotificationBundle::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MainActivityNotificationBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key present with a null value gives a null bundle, the same as an absent key.
                notificationBundle = savedStateHandle.get<MainActivityNotificationBundle>("notificationBundle")
            } else {
                notificationBundle = null
            }

            return StartFragmentArgs(isNotification, notificationBundle)
        }
    }
}
