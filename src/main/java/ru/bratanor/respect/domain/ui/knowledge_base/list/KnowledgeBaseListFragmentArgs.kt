/*
 * Carries one required KnowledgeBaseListArgs value between navigation destinations under the key
 * knowledgeBaseListArgs, converting it to and from a Bundle or a SavedStateHandle. The writers
 * store it as Parcelable first and as Serializable second by checking the declared type, so that
 * type must implement one of them or every method throws UnsupportedOperationException. The
 * readers reject a missing key or a stored null with IllegalArgumentException, so the non-null
 * property is always set. A Bundle from toBundle read by fromBundle, or a handle from
 * toSavedStateHandle read by fromSavedStateHandle, yields an equal object.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.list

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs

data class KnowledgeBaseListFragmentArgs(
  val knowledgeBaseListArgs: KnowledgeBaseListArgs
) : NavArgs {
  public fun toBundle(): Bundle {
    val __result = Bundle()
    // The check runs on the declared class, not on the instance, so a type that implements both
    // interfaces is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
      __result.putParcelable("knowledgeBaseListArgs", this.knowledgeBaseListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
      __result.putSerializable("knowledgeBaseListArgs", this.knowledgeBaseListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(KnowledgeBaseListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
      // The same key as in toBundle is used, so fromSavedStateHandle finds the value wherever it
      // was written.
      __result.set("knowledgeBaseListArgs", this.knowledgeBaseListArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
      __result.set("knowledgeBaseListArgs", this.knowledgeBaseListArgs as Serializable)
    } else {
      throw UnsupportedOperationException(KnowledgeBaseListArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KnowledgeBaseListFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable class when the
      // value is read back.
      bundle.classLoader = KnowledgeBaseListFragmentArgs::class.java.classLoader
      val __knowledgeBaseListArgs : KnowledgeBaseListArgs?
      if (bundle.containsKey("knowledgeBaseListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
          // Bundle.get returns the stored object untyped, so the cast fails with
          // ClassCastException if another type sits under the key.
          __knowledgeBaseListArgs = bundle.get("knowledgeBaseListArgs") as KnowledgeBaseListArgs?
        } else {
          throw UnsupportedOperationException(KnowledgeBaseListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value passes containsKey, so null needs its own check.
        if (__knowledgeBaseListArgs == null) {
          throw IllegalArgumentException("Argument \"knowledgeBaseListArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"knowledgeBaseListArgs\" is missing and does not have an android:defaultValue")
      }
      return KnowledgeBaseListFragmentArgs(__knowledgeBaseListArgs)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same key and the same missing and null
     * checks.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        KnowledgeBaseListFragmentArgs {
      val __knowledgeBaseListArgs : KnowledgeBaseListArgs?
      if (savedStateHandle.contains("knowledgeBaseListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
          __knowledgeBaseListArgs =
              savedStateHandle.get<KnowledgeBaseListArgs?>("knowledgeBaseListArgs")
        } else {
          throw UnsupportedOperationException(KnowledgeBaseListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__knowledgeBaseListArgs == null) {
          throw IllegalArgumentException("Argument \"knowledgeBaseListArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"knowledgeBaseListArgs\" is missing and does not have an android:defaultValue")
      }
      return KnowledgeBaseListFragmentArgs(__knowledgeBaseListArgs)
    }
  }
}
