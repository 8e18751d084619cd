/*
 * Carries one required OverSpeedListArgs value as navigation arguments and converts it to and from
 * a Bundle or a SavedStateHandle under the single key "overSpeedListArgs". The two write methods
 * and the two companion read methods must agree on that key and on the storage form. That form is
 * chosen at run time by checking whether OverSpeedListArgs is Parcelable, else Serializable.
 * Reading throws IllegalArgumentException when the key is absent or holds null, and throws
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package ru.bratanor.respect.domain.ui.over_speed_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.OverSpeedListArgs

data class OverSpeedListFragmentArgs(
  val overSpeedListArgs: OverSpeedListArgs
) : NavArgs {
  /**
   * The suppression covers the casts below, which the compiler cannot prove will succeed; the
   * class checks guard them at run time.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. Because the check depends only on the class, every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
      result.putParcelable("overSpeedListArgs", this.overSpeedListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
      result.putSerializable("overSpeedListArgs", this.overSpeedListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(OverSpeedListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
      result.set("overSpeedListArgs", this.overSpeedListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
      result.set("overSpeedListArgs", this.overSpeedListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(OverSpeedListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OverSpeedListFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the app's own OverSpeedListArgs
      // class when get is called below.
      bundle.classLoader = OverSpeedListFragmentArgs::class.java.classLoader
      val __overSpeedListArgs : OverSpeedListArgs?
      if (bundle.containsKey("overSpeedListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(OverSpeedListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
          // The cast throws ClassCastException if the key holds a value of some other type, so a
          // foreign value is never wrapped silently.
          __overSpeedListArgs = bundle.get("overSpeedListArgs") as OverSpeedListArgs?
        } else {
          throw UnsupportedOperationException(OverSpeedListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // returned args always hold a non-null value.
        if (__overSpeedListArgs == null) {
          throw IllegalArgumentException("Argument \"overSpeedListArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"overSpeedListArgs\" is missing and does not have an android:defaultValue")
      }
      return OverSpeedListFragmentArgs(__overSpeedListArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OverSpeedListFragmentArgs {
      val __overSpeedListArgs : OverSpeedListArgs?
      if (savedStateHandle.contains("overSpeedListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(OverSpeedListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
          // The indexed get is generic, and here it infers OverSpeedListArgs? from the declared
          // variable type.
          __overSpeedListArgs = savedStateHandle["overSpeedListArgs"]
        } else {
          throw UnsupportedOperationException(OverSpeedListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__overSpeedListArgs == null) {
          throw IllegalArgumentException("Argument \"overSpeedListArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"overSpeedListArgs\" is missing and does not have an android:defaultValue")
      }
      return OverSpeedListFragmentArgs(__overSpeedListArgs)
    }
  }
}
