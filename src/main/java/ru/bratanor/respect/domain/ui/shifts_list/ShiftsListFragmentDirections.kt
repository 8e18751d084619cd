/*
 * Builds navigation actions that lead from the shifts list to four destinations. A caller picks a
 * factory function on the companion object, passes that destination's argument object, and hands
 * the returned NavDirections to a navigation controller. Each action pairs a fixed action resource
 * id with a Bundle built from its one argument, stored as Parcelable, else Serializable, else
 * rejected with an exception.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.OpenShiftArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.ShiftDetailArgs

/**
 * The private constructor means no instances are made, so the companion functions are the only way
 * to use this class.
 */
class ShiftsListFragmentDirections private constructor() {
  /**
   * As a data class, two actions that hold equal argument objects compare equal.
   */
  private data class ToOpenShiftFragment(
    public val openShiftArgs: OpenShiftArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOpenShiftFragment

    /**
     * Each cast below runs only on the branch whose isAssignableFrom check passed, so the warning
     * that the cast can never succeed is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        // The check looks at the declared argument class, not the runtime object, and tries
        // Parcelable first, so a class that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
          // The receiving side must read the value back under this same key string.
          result.putParcelable("openShiftArgs", this.openShiftArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
          result.putSerializable("openShiftArgs", this.openShiftArgs as Serializable)
        } else {
          // When the class implements neither interface, the factory call still succeeds and the
          // failure comes only when arguments is read.
          throw UnsupportedOperationException(OpenShiftArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same Bundle-building steps as the open-shift action, under the key "shiftDetailArgs".
   */
  private data class ToShiftDetailFragment(
    public val shiftDetailArgs: ShiftDetailArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toShiftDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
          result.putParcelable("shiftDetailArgs", this.shiftDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
          result.putSerializable("shiftDetailArgs", this.shiftDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same steps again, under the key "chatArgs".
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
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

  /**
   * Uses the same steps again, under the key "photocontrolPassingArgs".
   */
  private data class ToPhotocontrolPassingFragment(
    public val photocontrolPassingArgs: PhotocontrolPassingArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPhotocontrolPassingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
          result.putParcelable("photocontrolPassingArgs",
              this.photocontrolPassingArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
          result.putSerializable("photocontrolPassingArgs",
              this.photocontrolPassingArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each function only wraps its argument, and no Bundle is built until arguments is read.
   */
  public companion object {
    public fun toOpenShiftFragment(openShiftArgs: OpenShiftArgs): NavDirections =
        ToOpenShiftFragment(openShiftArgs)

    public fun toShiftDetailFragment(shiftDetailArgs: ShiftDetailArgs): NavDirections =
        ToShiftDetailFragment(shiftDetailArgs)

    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toPhotocontrolPassingFragment(photocontrolPassingArgs: PhotocontrolPassingArgs):
        NavDirections = ToPhotocontrolPassingFragment(photocontrolPassingArgs)
  }
}
