/*
 * Holds the single OverlayBannerArgs navigation argument and moves it into and out of a Bundle or
 * a SavedStateHandle under the key "overlayBannerArgs". In each direction the code checks at run
 * time whether OverlayBannerArgs is Parcelable or Serializable and picks the matching storage, and
 * it throws UnsupportedOperationException when the type is neither. When reading, the key must be
 * present and its value non-null, or IllegalArgumentException is thrown. Writers and readers must
 * use the same key string.
 */
package ru.bratanor.respect.domain.ui.overlay_banner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class OverlayBannerFragmentArgs(
  val overlayBannerArgs: OverlayBannerArgs
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a type that implements both is stored with
   * putParcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
      result.putParcelable("overlayBannerArgs", this.overlayBannerArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
      result.putSerializable("overlayBannerArgs", this.overlayBannerArgs as Serializable)
    } else {
      throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type choice as toBundle but stores into a new SavedStateHandle, which
   * fromSavedStateHandle reads back under the same key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
      result.set("overlayBannerArgs", this.overlayBannerArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
      result.set("overlayBannerArgs", this.overlayBannerArgs as Serializable)
    } else {
      throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OverlayBannerFragmentArgs {
      // The bundle then unparcels with the loader that loaded this class, which is the loader used
      // to resolve OverlayBannerArgs.
      bundle.classLoader = OverlayBannerFragmentArgs::class.java.classLoader
      val __overlayBannerArgs : OverlayBannerArgs?
      if (bundle.containsKey("overlayBannerArgs")) {
        if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
          // The cast is to a nullable type, so a stored null gets past this line and is caught by
          // the null check below; a stored value of another type makes the cast throw
          // ClassCastException.
          __overlayBannerArgs = bundle.get("overlayBannerArgs") as OverlayBannerArgs?
        } else {
          throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__overlayBannerArgs == null) {
          throw IllegalArgumentException("Argument \"overlayBannerArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a missing key is treated as an error instead of
        // falling back to a default.
        throw IllegalArgumentException("Required argument \"overlayBannerArgs\" is missing and does not have an android:defaultValue")
      }
      return OverlayBannerFragmentArgs(__overlayBannerArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OverlayBannerFragmentArgs {
      val __overlayBannerArgs : OverlayBannerArgs?
      if (savedStateHandle.contains("overlayBannerArgs")) {
        if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
          // No class loader is set on this path; the value is read back in the form it was stored
          // in the handle.
          __overlayBannerArgs = savedStateHandle["overlayBannerArgs"]
        } else {
          throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as fromBundle: a key that is present but holds null is rejected, because the
        // field is non-null.
        if (__overlayBannerArgs == null) {
          throw IllegalArgumentException("Argument \"overlayBannerArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"overlayBannerArgs\" is missing and does not have an android:defaultValue")
      }
      return OverlayBannerFragmentArgs(__overlayBannerArgs)
    }
  }
}
