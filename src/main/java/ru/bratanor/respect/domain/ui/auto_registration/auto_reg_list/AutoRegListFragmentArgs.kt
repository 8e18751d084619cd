/*
 * Holds the one required AutoRegListArgs value for the auto-registration list screen and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "autoRegListArgs". When writing, it
 * stores the value as Parcelable first, then as Serializable, and throws
 * UnsupportedOperationException if the type is neither. The companion factories check the same
 * type rule when reading, and then reject a missing key or a null value with
 * IllegalArgumentException. The writer and reader for each container use the same key, so toBundle
 * pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.AutoRegListArgs

data class AutoRegListFragmentArgs(
    val autoRegListArgs: AutoRegListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch. A type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
            result.putParcelable("autoRegListArgs", this.autoRegListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
            result.putSerializable("autoRegListArgs", this.autoRegListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                AutoRegListArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Chooses the storage form the same way as toBundle, but writes into a SavedStateHandle under
     * the same key, so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
            result.set("autoRegListArgs", this.autoRegListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
            result.set("autoRegListArgs", this.autoRegListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                AutoRegListArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoRegListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the stored
            // Parcelable or Serializable can be rebuilt from the app's own classes.
            bundle.classLoader = AutoRegListFragmentArgs::class.java.classLoader
            val __autoRegListArgs : AutoRegListArgs?
            if (bundle.containsKey("autoRegListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AutoRegListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
                    // Both storage forms are read with the untyped get and then cast. A non-null
                    // value of another type under this key fails here with ClassCastException.
                    __autoRegListArgs = bundle.get("autoRegListArgs") as AutoRegListArgs?
                } else {
                    throw UnsupportedOperationException(
                        AutoRegListArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor never receives null.
                if (__autoRegListArgs == null) {
                    throw IllegalArgumentException(
                        "Argument \"autoRegListArgs\" is marked as non-null but was passed a" +
                                " null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"autoRegListArgs\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            return AutoRegListFragmentArgs(__autoRegListArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutoRegListFragmentArgs {
            val __autoRegListArgs : AutoRegListArgs?
            if (savedStateHandle.contains("autoRegListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AutoRegListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
                    // Unlike fromBundle, this sets no class loader. The value is read with a typed
                    // get and then goes through the same null check.
                    __autoRegListArgs = savedStateHandle.get<AutoRegListArgs?>("autoRegListArgs")
                } else {
                    throw UnsupportedOperationException(
                        AutoRegListArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__autoRegListArgs == null) {
                    throw IllegalArgumentException(
                        "Argument \"autoRegListArgs\" is marked as non-null but was passed a" +
                                " null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"autoRegListArgs\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            return AutoRegListFragmentArgs(__autoRegListArgs)
        }
    }
}
