/*
 * Builds navigation actions that lead from the rental agreement detail screen to four
 * destinations: chat, bottom navigation, car inspection and photocontrol passing. Each one carries
 * a single argument object. Callers use the companion factory functions, which wrap the argument
 * in a private data class implementing NavDirections. The navigation controller then reads
 * actionId and arguments from it. A new Bundle is built on every read of arguments. Parcelable
 * storage is preferred over Serializable, and the read throws if the argument type supports
 * neither.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs

class RentalAgreementDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their chatArgs are equal.
   */
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    /**
     * The Bundle key "chatArgs" is the name under which the destination must look up its argument.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the runtime object, so a type implementing
        // both interfaces always goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          // The failure surfaces only when arguments is read during navigation, not when the
          // direction object is created.
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToBottomNavigationFragment(
    val bottomNavigationArgs: BottomNavigationArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomNavigationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          // Each sibling class repeats the same Parcelable, then Serializable, then throw order,
          // keyed by its own property name.
          result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCarInspectionFragment(
    val carInspectionArgs: CarInspectionArgs
  ) : NavDirections {
    /**
     * The action id from R selects which navigation action the controller performs with these
     * arguments.
     */
    public override val actionId: Int = R.id.toCarInspectionFragment

    public override val arguments: Bundle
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

  private data class ToPhotocontrolPassingFragment(
    val photocontrolPassingArgs: PhotocontrolPassingArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toPhotocontrolPassingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
          result.putParcelable("photocontrolPassingArgs", this.photocontrolPassingArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
          result.putSerializable("photocontrolPassingArgs", this.photocontrolPassingArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so the private classes stay hidden from
   * callers.
   */
  public companion object {
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections
        = ToBottomNavigationFragment(bottomNavigationArgs)

    public fun toCarInspectionFragment(carInspectionArgs: CarInspectionArgs): NavDirections =
        ToCarInspectionFragment(carInspectionArgs)

    public fun toPhotocontrolPassingFragment(photocontrolPassingArgs: PhotocontrolPassingArgs):
        NavDirections = ToPhotocontrolPassingFragment(photocontrolPassingArgs)
  }
}
