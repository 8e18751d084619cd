/*
 * Carries the single required TopDetailArgs argument of the top detail screen. It can be converted
 * to and from a Bundle or a SavedStateHandle, always under the key "topDetailArgs". Writing and
 * reading must agree on that key and on the Parcelable or Serializable path. Reading fails with
 * IllegalArgumentException when the key is absent or holds null.
 */
package ru.bratanor.respect.domain.ui.top_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.respect.domain.models.TopDetailArgs

data class TopDetailFragmentArgs(
  val topDetailArgs: TopDetailArgs
) : NavArgs {
  /**
   * The put method depends on which interface TopDetailArgs implements. If it implements neither,
   * UnsupportedOperationException is thrown and no Bundle is returned.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
      result.putParcelable("topDetailArgs", this.topDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
      result.putSerializable("topDetailArgs", this.topDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(TopDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branching as toBundle, but the value is stored through SavedStateHandle.set.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
      result.set("topDetailArgs", this.topDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
      result.set("topDetailArgs", this.topDetailArgs as Serializable)
    } else {
      throw UnsupportedOperationException(TopDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopDetailFragmentArgs {
      // Setting this class's loader lets a Parcelable TopDetailArgs be unpacked from a Bundle that
      // came from another process or from saved state.
      bundle.classLoader = TopDetailFragmentArgs::class.java.classLoader
      val __topDetailArgs : TopDetailArgs?
      if (bundle.containsKey("topDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(TopDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
          // The stored value is cast without checking its type, so a value of some other type
          // under this key throws ClassCastException.
          __topDetailArgs = bundle.get("topDetailArgs") as TopDetailArgs?
        } else {
          throw UnsupportedOperationException(TopDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value. That case is rejected here so the constructor
        // only receives a non-null TopDetailArgs.
        if (__topDetailArgs == null) {
          throw IllegalArgumentException("Argument \"topDetailArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a Bundle without the key cannot produce these args.
        throw IllegalArgumentException("Required argument \"topDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return TopDetailFragmentArgs(__topDetailArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopDetailFragmentArgs {
      val __topDetailArgs : TopDetailArgs?
      if (savedStateHandle.contains("topDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(TopDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
          // The indexed get takes its type from the declared TopDetailArgs? variable.
          __topDetailArgs = savedStateHandle["topDetailArgs"]
        } else {
          throw UnsupportedOperationException(TopDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__topDetailArgs == null) {
          throw IllegalArgumentException("Argument \"topDetailArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return TopDetailFragmentArgs(__topDetailArgs)
    }
  }
}
