/*
 * Wraps the one required chatsListArgs value for the chats list screen and moves it in and out of
 * a Bundle or a SavedStateHandle under the key "chatsListArgs". The writers check at runtime which
 * interface ChatsListArgs implements and store it with putParcelable or putSerializable, testing
 * Parcelable first. The companion readers reverse this: they reject a missing key or a null value
 * with IllegalArgumentException. A type that implements neither interface makes every method throw
 * UnsupportedOperationException.
 */
package ru.bratanor.respect.domain.ui.chats_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ChatsListArgs

data class ChatsListFragmentArgs(
  val chatsListArgs: ChatsListArgs
) : NavArgs {
  /**
   * The compiler cannot link ChatsListArgs to Parcelable or Serializable, so it warns about the
   * cast, and the suppression silences that warning. The isAssignableFrom check before each cast
   * is what keeps the cast valid at runtime.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
      result.putParcelable("chatsListArgs", this.chatsListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
      result.putSerializable("chatsListArgs", this.chatsListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ChatsListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
      result.set("chatsListArgs", this.chatsListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
      result.set("chatsListArgs", this.chatsListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ChatsListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatsListFragmentArgs {
      // The Bundle is given this class's loader so that it can rebuild a ChatsListArgs from its
      // stored form.
      bundle.classLoader = ChatsListFragmentArgs::class.java.classLoader
      val __chatsListArgs : ChatsListArgs?
      if (bundle.containsKey("chatsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
          __chatsListArgs = bundle.get("chatsListArgs") as ChatsListArgs?
        } else {
          throw UnsupportedOperationException(ChatsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor parameter cannot be null.
        if (__chatsListArgs == null) {
          throw IllegalArgumentException("Argument \"chatsListArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatsListArgs\" is missing and does not have an android:defaultValue")
      }
      return ChatsListFragmentArgs(__chatsListArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatsListFragmentArgs {
      // Unlike fromBundle, this method sets no class loader and reads the value with a typed get.
      val __chatsListArgs : ChatsListArgs?
      if (savedStateHandle.contains("chatsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
          __chatsListArgs = savedStateHandle.get<ChatsListArgs?>("chatsListArgs")
        } else {
          throw UnsupportedOperationException(ChatsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__chatsListArgs == null) {
          throw IllegalArgumentException("Argument \"chatsListArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatsListArgs\" is missing and does not have an android:defaultValue")
      }
      return ChatsListFragmentArgs(__chatsListArgs)
    }
  }
}
