/*
 * Builds the navigation actions that lead away from the parks list screen, one action per target
 * screen, each carrying a single argument object. A caller gets an action from a companion factory
 * and hands it to a navigation controller. The controller reads actionId to pick the route, then
 * reads arguments to get the Bundle for the target screen. Each action class turns its argument
 * into a Bundle entry, trying Parcelable first and Serializable second. The Bundle key is always
 * the constructor parameter name, which the target screen must read back under the same key.
 */
package ru.bratanor.respect.domain.ui.parks_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.models.ParkUserDetailArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.domain.ui.auth.AuthArgs

/**
 * The private constructor means this class is never created; its private action classes are
 * reached only through the companion factories, which expose them just as NavDirections.
 */
class ParksListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal AuthArgs values are equal and hash alike,
   * so comparing actions compares their arguments.
   */
  private data class ToAuthFragment(
    public val args: AuthArgs
  ) : NavDirections {
    /**
     * The destination or action id that the navigation controller resolves; the same kind of id is
     * used by every class in this holder.
     */
    public override val actionId: Int = R.id.toAuthFragment

    /**
     * The suppression is needed because the compiler cannot prove that AuthArgs implements
     * Parcelable or Serializable, while the branches below check this at runtime before casting.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so callers never share or alter an
        // earlier result.
        val result = Bundle()
        // The test uses the declared class, not the runtime object, so the same branch is taken
        // for every AuthArgs value; a type that implements both interfaces is stored as
        // Parcelable, since this branch comes first.
        if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // The key "args" is also used by ToIndividualEntrepreneurFragment; they do not clash
          // because each Bundle goes to a different destination.
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // Java enums implement Serializable, so an enum argument type is taken by this branch,
          // which is why the error text mentions enums.
          result.putSerializable("args", this.args as Serializable)
        } else {
          // Thrown lazily, when the navigation controller asks for arguments, not when the action
          // is built in the companion factory.
          throw UnsupportedOperationException(AuthArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the Bundle holds exactly one entry, under the key "args".
        return result
      }
  }

  /**
   * Same scheme as ToAuthFragment; the Bundle key "autoRegArgs" is shorter than the type name and
   * follows the parameter name.
   */
  private data class ToAutoRegistrationFragment(
    public val autoRegArgs: AutoRegistrationArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toAutoRegistrationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
          result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps BottomNavigationArgs under the key "bottomNavigationArgs", with the same Parcelable then
   * Serializable order and the same exception when neither applies.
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
   * Wraps CarInspectionArgs under the key "carInspectionArgs"; the target screen must read this
   * exact key.
   */
  private data class ToCarInspectionFragment(
    public val carInspectionArgs: CarInspectionArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toCarInspectionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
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

  /**
   * Wraps ChatArgs under the key "chatArgs", following the same order of type checks.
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
   * Uses the key "args", like ToAuthFragment, for an IndividualEntrepreneurArgs value.
   */
  private data class ToIndividualEntrepreneurFragment(
    public val args: IndividualEntrepreneurArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toIndividualEntrepreneurFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IndividualEntrepreneurArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IndividualEntrepreneurArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(IndividualEntrepreneurArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps NewsDetailArgs under the key "newsDetailArgs".
   */
  private data class ToNewsDetailFragment(
    public val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toNewsDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps ParkContactsArgs under the key "parkContactsArgs".
   */
  private data class ToParkContactsFragment(
    public val parkContactsArgs: ParkContactsArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toParkContactsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          result.putParcelable("parkContactsArgs", this.parkContactsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          result.putSerializable("parkContactsArgs", this.parkContactsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The only action whose argument is nullable and defaults to null, so it can be built with no
   * argument at all.
   */
  private data class ToParkUserDetailFragment(
    public val parkUserDetailArgs: ParkUserDetailArgs? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.toParkUserDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null argument is still put into the Bundle, so the key "parkUserDetailArgs" is present
        // with a null value rather than absent.
        if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
          result.putParcelable("parkUserDetailArgs", this.parkUserDetailArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
          result.putSerializable("parkUserDetailArgs", this.parkUserDetailArgs as
              Serializable?)
        }
        // This getter has no else branch, so if ParkUserDetailArgs were neither Parcelable nor
        // Serializable, the returned Bundle would simply be empty.
        return result
      }
  }

  /**
   * Wraps PhotocontrolPassingArgs under the key "photocontrolPassingArgs".
   */
  private data class ToPhotocontrolPassingFragment(
    public val photocontrolPassingArgs: PhotocontrolPassingArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toPhotocontrolPassingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Wraps RentalAgreementDetailArgs under the key "rentalAgreementDetailArgs", with the same order
   * of checks and the same exception.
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
          result.putParcelable("rentalAgreementDetailArgs",
              this.rentalAgreementDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
          result.putSerializable("rentalAgreementDetailArgs",
              this.rentalAgreementDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RentalAgreementDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The public entry point of this holder: each factory wraps its argument in the matching private
   * action and returns it typed only as NavDirections.
   */
  public companion object {
    /**
     * Building the action does no checks; any serialization failure appears only later, when
     * arguments is read.
     */
    public fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)

    /**
     * May be called with no argument, giving an action whose Bundle carries a null value for
     * "parkUserDetailArgs".
     */
    public fun toParkUserDetailFragment(parkUserDetailArgs: ParkUserDetailArgs? = null):
        NavDirections = ToParkUserDetailFragment(parkUserDetailArgs)

    public fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs):
        NavDirections = ToBottomNavigationFragment(bottomNavigationArgs)

    public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    public fun toIndividualEntrepreneurFragment(args: IndividualEntrepreneurArgs): NavDirections =
        ToIndividualEntrepreneurFragment(args)

    /**
     * Each factory keeps the same parameter name as its action class, and that name is the Bundle
     * key, so renaming a parameter means updating the reading side too.
     */
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public
        fun toPhotocontrolPassingFragment(photocontrolPassingArgs: PhotocontrolPassingArgs): NavDirections =
        ToPhotocontrolPassingFragment(photocontrolPassingArgs)

    public fun toParkContactsFragment(parkContactsArgs: ParkContactsArgs): NavDirections =
        ToParkContactsFragment(parkContactsArgs)

    public
        fun toRentalAgreementDetailFragment(rentalAgreementDetailArgs: RentalAgreementDetailArgs):
        NavDirections = ToRentalAgreementDetailFragment(rentalAgreementDetailArgs)

    public fun toCarInspectionFragment(carInspectionArgs: CarInspectionArgs): NavDirections =
        ToCarInspectionFragment(carInspectionArgs)

    /**
     * The parameter is named autoRegArgs, so the target screen must read "autoRegArgs" rather than
     * a key matching the type name.
     */
    public fun toAutoRegistrationFragment(autoRegArgs: AutoRegistrationArgs): NavDirections =
        ToAutoRegistrationFragment(autoRegArgs)
  }
}
