/*
 * Wraps an AuthCreatePasswordArgs as navigation arguments and converts it to and from a Bundle or
 * a SavedStateHandle under the key "args". The to-methods store the value, and the static
 * from-methods read it back. A missing key or a null value makes the from-methods throw
 * IllegalArgumentException. Each conversion tries Parcelable before Serializable, and because
 * AuthCreatePasswordArgs implements Parcelable, the Parcelable branch is the one taken. The
 * UnsupportedOperationException branches are therefore not reached for this type.
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AuthCreatePasswordFragmentArgs(
    val args: AuthCreatePasswordArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance, so the branch is fixed for the type. The
        // cast on the next line cannot fail because the check has just shown the type is
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(AuthCreatePasswordArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
            result.set("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
            result.set("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(AuthCreatePasswordArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthCreatePasswordFragmentArgs {
            // The class loader is set before any read so that unparcelling the stored value uses
            // the loader that holds the app's classes.
            bundle.classLoader = AuthCreatePasswordFragmentArgs::class.java.classLoader
            val __args : AuthCreatePasswordArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
                    __args = bundle.get("args") as AuthCreatePasswordArgs?
                } else {
                    throw UnsupportedOperationException(AuthCreatePasswordArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case below.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return AuthCreatePasswordFragmentArgs(__args)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthCreatePasswordFragmentArgs {
            // Mirrors fromBundle but reads from the SavedStateHandle, with no class-loader step. A
            // missing key and a null value raise the same two IllegalArgumentExceptions.
            val __args : AuthCreatePasswordArgs?
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthCreatePasswordArgs::class.java)) {
                    __args = savedStateHandle.get<AuthCreatePasswordArgs?>("args")
                } else {
                    throw UnsupportedOperationException(AuthCreatePasswordArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return AuthCreatePasswordFragmentArgs(__args)
        }
    }
}
