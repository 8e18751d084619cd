/*
 * Holds the one required ReplenishBalanceArgs value for the replenish-balance screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "replenishBalanceArgs". The writers
 * and the readers must use the same key string, or reading back reports the argument as missing.
 * Each writer stores the value as Parcelable if the type implements it, otherwise as Serializable,
 * otherwise it throws UnsupportedOperationException. The readers check the same type rule and
 * throw IllegalArgumentException when the key is absent or holds null.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs

data class ReplenishBalanceFragmentArgs(
  val replenishBalanceArgs: ReplenishBalanceArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not the instance, and Parcelable is tested first,
    // so a type implementing both interfaces is always written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
      result.putParcelable("replenishBalanceArgs", this.replenishBalanceArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
      result.putSerializable("replenishBalanceArgs", this.replenishBalanceArgs as
          Serializable)
    } else {
      throw UnsupportedOperationException(ReplenishBalanceArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
      result.set("replenishBalanceArgs", this.replenishBalanceArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
      result.set("replenishBalanceArgs", this.replenishBalanceArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ReplenishBalanceArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReplenishBalanceFragmentArgs {
      // The bundle needs a class loader that can see ReplenishBalanceArgs before it can unparcel
      // that custom class.
      bundle.setClassLoader(ReplenishBalanceFragmentArgs::class.java.getClassLoader())
      val __replenishBalanceArgs : ReplenishBalanceArgs?
      if (bundle.containsKey("replenishBalanceArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
          // The cast to a nullable type lets a stored null through so that the next check can
          // report it.
          __replenishBalanceArgs = bundle.get("replenishBalanceArgs") as ReplenishBalanceArgs?
        } else {
          throw UnsupportedOperationException(ReplenishBalanceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // below.
        if (__replenishBalanceArgs == null) {
          throw IllegalArgumentException("Argument \"replenishBalanceArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"replenishBalanceArgs\" is missing and does not have an android:defaultValue")
      }
      return ReplenishBalanceFragmentArgs(__replenishBalanceArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReplenishBalanceFragmentArgs {
      val __replenishBalanceArgs : ReplenishBalanceArgs?
      if (savedStateHandle.contains("replenishBalanceArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
          __replenishBalanceArgs = savedStateHandle.get<ReplenishBalanceArgs?>("replenishBalanceArgs")
        } else {
          throw UnsupportedOperationException(ReplenishBalanceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__replenishBalanceArgs == null) {
          throw IllegalArgumentException("Argument \"replenishBalanceArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"replenishBalanceArgs\" is missing and does not have an android:defaultValue")
      }
      return ReplenishBalanceFragmentArgs(__replenishBalanceArgs)
    }
  }
}
