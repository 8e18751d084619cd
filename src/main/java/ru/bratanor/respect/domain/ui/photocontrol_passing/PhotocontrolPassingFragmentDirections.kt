/*
 * Builds navigation requests that leave the photocontrol-passing screen. Each companion function
 * wraps its argument in a private NavDirections data class, which pairs one action id from R.id
 * with a Bundle of arguments. A caller passes the returned value to a navigation controller, which
 * reads actionId and then the arguments getter. Each getter builds a new Bundle on every read and
 * stores the value under the parameter's name, so the destination must read that same key. Model
 * arguments are packed as Parcelable first and Serializable second, and an unsupported type fails
 * only when the Bundle is read, not when the direction is created.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.domain.models.ShiftDetailArgs

/**
 * The private constructor means this class is never instantiated, so callers reach every direction
 * through the companion functions at the end.
 */
class PhotocontrolPassingFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same flag are equal, which lets them be compared or
   * deduplicated by value.
   */
  private data class ToCameraFragment(
    public val enableComment: Boolean = false
  ) : NavDirections {
    /**
     * The action id must exist in the navigation graph that the controller uses, or navigating
     * with this direction fails there rather than here.
     */
    public override val actionId: Int = R.id.toCameraFragment

    /**
     * This is a computed getter, so each read returns a fresh Bundle. Changing one returned Bundle
     * never affects later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, toCameraFragment() with no argument yields actionId R.id.toCameraFragment
        // and a Bundle holding "enableComment" set to false. The key is the string the receiving
        // side reads.
        result.putBoolean("enableComment", this.enableComment)
        return result
      }
  }

  /**
   * Holds the detail arguments as given and packs them only when arguments is read.
   */
  private data class ToPhotocontrolDetailFragment(
    public val photocontrolDetailArgs: PhotocontrolDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toPhotocontrolDetailFragment

    /**
     * The suppression covers the casts below, which are checked at runtime by the isAssignableFrom
     * test just before each one.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is against the declared class, not the instance, so it gives the same answer
        // for every value. Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
          result.putParcelable("photocontrolDetailArgs", this.photocontrolDetailArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
          // This is reached only when the type is not Parcelable. The value then travels through
          // Java serialization under the same key.
          result.putSerializable("photocontrolDetailArgs", this.photocontrolDetailArgs as
              Serializable)
        } else {
          // The throw happens inside the getter, so the failure surfaces when the controller reads
          // arguments, not when the direction object is created.
          throw UnsupportedOperationException(PhotocontrolDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same Parcelable, then Serializable, then throw order as the detail direction,
   * keyed "photocontrolsListArgs".
   */
  private data class ToPhotocontrolsListFragment(
    public val photocontrolsListArgs: PhotocontrolsListArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toPhotocontrolsListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If this key is renamed, the list destination can no longer find its arguments.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
          result.putParcelable("photocontrolsListArgs", this.photocontrolsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
          result.putSerializable("photocontrolsListArgs", this.photocontrolsListArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Shift detail direction. It uses the same packing rules, keyed "shiftDetailArgs".
   */
  private data class ToShiftDetailFragment(
    public val shiftDetailArgs: ShiftDetailArgs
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
   * Rental agreement direction. It uses the same packing rules, keyed "rentalAgreementDetailArgs".
   */
  private data class ToRentalAgreementDetailFragment(
    public val rentalAgreementDetailArgs: RentalAgreementDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toRentalAgreementDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
          result.putParcelable("rentalAgreementDetailArgs", this.rentalAgreementDetailArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
          result.putSerializable("rentalAgreementDetailArgs", this.rentalAgreementDetailArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(RentalAgreementDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Bottom navigation direction. It uses the same packing rules, keyed "bottomNavigationArgs".
   */
  private data class ToBottomNavigationFragment(
    public val bottomNavigationArgs: BottomNavigationArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomNavigationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
        } else {
          throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Chat direction. It uses the same packing rules, keyed "chatArgs".
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs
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
   * These are the only public entry points. Each function returns the NavDirections interface, so
   * callers never see the private classes.
   */
  public companion object {
    /**
     * The default of false matches the data class default, so omitting the argument gives a Bundle
     * with the flag set to false.
     */
    public fun toCameraFragment(enableComment: Boolean = false): NavDirections =
        ToCameraFragment(enableComment)

    public
        /**
         * Does no validation. An unsupported argument type is caught only by the arguments getter.
         */
        fun toPhotocontrolDetailFragment(photocontrolDetailArgs: PhotocontrolDetailArgs): NavDirections =
        ToPhotocontrolDetailFragment(photocontrolDetailArgs)

    public
        fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
        ToPhotocontrolsListFragment(photocontrolsListArgs)

    public fun toShiftDetailFragment(shiftDetailArgs: ShiftDetailArgs): NavDirections =
        ToShiftDetailFragment(shiftDetailArgs)

    public fun toRentalAgreementDetailFragment(rentalAgreementDetailArgs: RentalAgreementDetailArgs):
        NavDirections = ToRentalAgreementDetailFragment(rentalAgreementDetailArgs)

    public fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections
        = ToBottomNavigationFragment(bottomNavigationArgs)

    /**
     * Each call creates a new direction object, and directions built from equal arguments compare
     * equal.
     */
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
