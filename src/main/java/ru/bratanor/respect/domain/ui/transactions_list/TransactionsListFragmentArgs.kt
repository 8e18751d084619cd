/*
 * Holds the optional TransactionsListArgs navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the one key "transactionsListArgs". When writing, the value is
 * stored as Parcelable if its type implements Parcelable, and as Serializable otherwise. When
 * reading, either form is accepted and cast back. A missing key reads as null, so a value written
 * by toBundle or toSavedStateHandle comes back unchanged through fromBundle or
 * fromSavedStateHandle.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.TransactionsListArgs

data class TransactionsListFragmentArgs(
  val transactionsListArgs: TransactionsListArgs? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable. If it implements neither, nothing is put and the key stays absent.
    if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
        result.putParcelable("transactionsListArgs", this.transactionsListArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
        result.putSerializable("transactionsListArgs", this.transactionsListArgs as
            Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This follows the same precedence as toBundle, so the two containers hold the value in the
    // same form.
    if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
        result.set("transactionsListArgs", this.transactionsListArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
        result.set("transactionsListArgs", this.transactionsListArgs as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransactionsListFragmentArgs {
      // The class loader is set before any read so that the Bundle can unparcel the app's own
      // argument type.
      bundle.classLoader = TransactionsListFragmentArgs::class.java.classLoader
      val __transactionsListArgs : TransactionsListArgs?
      if (bundle.containsKey("transactionsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          // The cast is nullable, so a key stored with a null value also reads back as null.
          __transactionsListArgs = bundle.get("transactionsListArgs") as TransactionsListArgs?
        } else {
          throw UnsupportedOperationException(TransactionsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __transactionsListArgs = null
      }
      return TransactionsListFragmentArgs(__transactionsListArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionsListFragmentArgs {
      val __transactionsListArgs : TransactionsListArgs?
      if (savedStateHandle.contains("transactionsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          __transactionsListArgs = savedStateHandle.get<TransactionsListArgs?>("transactionsListArgs")
        } else {
          throw UnsupportedOperationException(TransactionsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __transactionsListArgs = null
      }
      return TransactionsListFragmentArgs(__transactionsListArgs)
    }
  }
}
