/*
 * Builds the navigation actions that lead from the inspections list to the chat, inspection and
 * inspection detail destinations. Each companion function wraps its argument in a private
 * NavDirections data class. That class pairs an action id from R with a Bundle built from the
 * argument under a fixed key. Callers only see NavDirections, and the receiving destination must
 * read the same key. Because these are data classes, two directions with equal arguments are
 * equal.
 */
package ru.bratanor.respect.domain.ui.car_inspections_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.domain.models.CarInspectionDetailArgs
import ru.bratanor.respect.domain.models.ChatArgs

/**
 * With a private constructor, the class is never instantiated. It is used only through its
 * companion functions.
 */
class CarInspectionsListFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    /**
     * The getter builds a new Bundle on every read, so changes to one returned Bundle never reach
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, as in the other two actions. If the type implements neither
        // interface, the error comes only when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCarInspectionFragment(
    val carInspectionArgs: CarInspectionArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toCarInspectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
          result.putParcelable("carInspectionArgs", this.carInspectionArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CarInspectionArgs::class.java)) {
          result.putSerializable("carInspectionArgs", this.carInspectionArgs as Serializable)
        } else {
          throw UnsupportedOperationException(CarInspectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCarInspectionDetailFragment(
    val carInspectionDetailArgs: CarInspectionDetailArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toCarInspectionDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CarInspectionDetailArgs::class.java)) {
          // The key "carInspectionDetailArgs" must match the key the detail destination reads.
          result.putParcelable("carInspectionDetailArgs", this.carInspectionDetailArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CarInspectionDetailArgs::class.java)) {
          result.putSerializable("carInspectionDetailArgs", this.carInspectionDetailArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(CarInspectionDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Each function returns the interface type, so the private classes stay hidden and callers
     * depend only on actionId and arguments.
     */
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toCarInspectionFragment(carInspectionArgs: CarInspectionArgs): NavDirections =
        ToCarInspectionFragment(carInspectionArgs)

    fun toCarInspectionDetailFragment(carInspectionDetailArgs: CarInspectionDetailArgs):
        NavDirections = ToCarInspectionDetailFragment(carInspectionDetailArgs)
  }
}
