/*
 * Carries the one required RequestPayoutSettingsArgs value for the request payout settings screen
 * and converts it to and from a Bundle or a SavedStateHandle under the key
 * "requestPayoutSettingsArgs". Writers store the value as Parcelable if the type implements it,
 * else as Serializable, and throw UnsupportedOperationException if it implements neither. Readers
 * need the key to be present and its value to be non-null, and throw IllegalArgumentException
 * otherwise. Each writer and reader pair uses the same key string, so a value written by one
 * converter can be read back by its matching one.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs

/**
 * Holds a single non-null value, so equality and copy come from the data class and compare the
 * payload by value.
 */
data class RequestPayoutSettingsFragmentArgs(
    val requestPayoutSettingsArgs: RequestPayoutSettingsArgs
) : NavArgs {
    /**
     * Builds a new Bundle on each call; the Parcelable check runs first, so a type that implements
     * both interfaces is always stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the runtime value, so the branch taken is
        // the same for every instance.
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
            result.putParcelable("requestPayoutSettingsArgs",
                    this.requestPayoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
            result.putSerializable("requestPayoutSettingsArgs",
                    this.requestPayoutSettingsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RequestPayoutSettingsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branch order as toBundle but with set in place of the typed put calls, under
     * the same key that fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
            result.set("requestPayoutSettingsArgs",
							    this.requestPayoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
            result.set("requestPayoutSettingsArgs", this.requestPayoutSettingsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(RequestPayoutSettingsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestPayoutSettingsFragmentArgs {
            // Sets the loader before any read, so a stored Parcelable can be resolved to this
            // app's class when the bundle is unparcelled.
            bundle.classLoader = RequestPayoutSettingsFragmentArgs::class.java.classLoader
            val __requestPayoutSettingsArgs : RequestPayoutSettingsArgs?
            if (bundle.containsKey("requestPayoutSettingsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
                    // The cast targets the nullable type, so a stored null passes the cast and the
                    // elvis turns it into IllegalArgumentException; a value of some other type
                    // fails the cast with ClassCastException.
                    __requestPayoutSettingsArgs =
                            bundle.get("requestPayoutSettingsArgs") as RequestPayoutSettingsArgs?
                                    ?: throw IllegalArgumentException("Argument \"requestPayoutSettingsArgs\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(RequestPayoutSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestPayoutSettingsArgs\" is missing and does not have an android:defaultValue")
            }
            return RequestPayoutSettingsFragmentArgs(__requestPayoutSettingsArgs)
						}

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
							RequestPayoutSettingsFragmentArgs {
            // Applies the same presence, type and null rules as fromBundle, but without setting a
            // class loader.
            val __requestPayoutSettingsArgs : RequestPayoutSettingsArgs?
            if (savedStateHandle.contains("requestPayoutSettingsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
                    __requestPayoutSettingsArgs =
                            savedStateHandle.get<RequestPayoutSettingsArgs?>("requestPayoutSettingsArgs")
                                    ?: throw IllegalArgumentException("Argument \"requestPayoutSettingsArgs\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(RequestPayoutSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestPayoutSettingsArgs\" is missing and does not have an android:defaultValue")
            }
            return RequestPayoutSettingsFragmentArgs(__requestPayoutSettingsArgs)
						}
        }
    }
