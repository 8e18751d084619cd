/*
 * Builds navigation requests for the Android Navigation component. Each companion function wraps
 * its argument in a private data class that implements NavDirections, which pairs an action id
 * from R.id with a Bundle of arguments. A caller hands the returned NavDirections to a
 * NavController, which reads actionId to choose the route and arguments to pass the values to the
 * destination. The arguments getter builds a new Bundle on every read and puts the value under one
 * fixed key: putParcelable when the declared argument class implements Parcelable, otherwise
 * putSerializable when it implements Serializable. Required arguments whose class fits neither
 * throw when the Bundle is read, and no state is shared between calls.
 */
package ru.bratanor.respect.domain.ui.bottom_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegListArgs
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.CarInspectionsListArgs
import ru.bratanor.respect.domain.models.ChangeCarArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.ChatsListArgs
import ru.bratanor.respect.domain.models.FuelStationsListArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs
import ru.bratanor.respect.domain.models.MenuArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.NewsListArgs
import ru.bratanor.respect.domain.models.OverSpeedListArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.models.ParksListArgs
import ru.bratanor.respect.domain.models.PartnerProgramArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.PenaltiesListArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.models.ProfileSettingsArgs
import ru.bratanor.respect.domain.models.RegularPaymentsArgs
import ru.bratanor.respect.domain.models.RentalAgreementArgs
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.domain.models.SecuritySettingsArgs
import ru.bratanor.respect.domain.models.ShiftsListArgs
import ru.bratanor.respect.domain.models.TopsArgs
import ru.bratanor.respect.domain.models.TopupHistoryArgs
import ru.bratanor.respect.domain.models.TransactionsListArgs
import ru.bratanor.respect.domain.models.TripDetailArgs
import ru.bratanor.respect.domain.models.TripsListArgs
import ru.bratanor.respect.domain.models.WaybillsListArgs
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor keeps this class from being instantiated, so it serves only as a
 * namespace. Every route is reached through the companion functions, which return the
 * NavDirections interface, so the private nested types never appear in callers' code and can be
 * changed without touching them.
 */
class BottomNavigationFragmentDirections private constructor() {
  /**
   * Holds an AuthArgs value and stores it under the key "args". As a data class, two instances
   * with equal args are equal and hash alike, so comparing two directions compares the argument
   * they carry. The key must match the argument name the target destination declares, or the
   * destination will not find the value.
   */
  private data class ToAuthFragment(
    val args: AuthArgs
  ) : NavDirections {
    /**
     * The NavController resolves this resource id against the actions reachable from the current
     * destination. An id that cannot be resolved from there makes navigate throw
     * IllegalArgumentException instead of moving to a new screen.
     */
    override val actionId: Int = R.id.toAuthFragment

    /**
     * This is computed on every access and not cached. Each read returns a separate Bundle, so a
     * caller that edits the returned Bundle does not change what later reads produce.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test runs on the declared class AuthArgs, not on the runtime object, so the same
        // branch is taken for every instance of the type. When a class implements both interfaces,
        // Parcelable wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // The cast cannot fail here: args is typed AuthArgs, and AuthArgs has just been shown to
          // be assignable to Parcelable.
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthArgs::class.java)) {
          // An enum class also takes this branch, because java.lang.Enum implements Serializable.
          // That is why the error message below lists an Enum as an accepted case, although there
          // is no separate enum check.
          result.putSerializable("args", this.args as Serializable)
        } else {
          // Reached only when AuthArgs implements neither interface. The throw happens inside the
          // getter, so it surfaces when the controller reads arguments during navigation, not when
          // toAuthFragment builds the object.
          throw UnsupportedOperationException(AuthArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the list argument under the key "autoRegListArgs". For example,
   * toAutoRegListFragment(x) with a Parcelable AutoRegListArgs gives actionId
   * R.id.toAutoRegListFragment and a Bundle with one entry, "autoRegListArgs" mapped to x.
   */
  private data class ToAutoRegListFragment(
    val autoRegListArgs: AutoRegListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAutoRegListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
          // The key string is written by hand and must stay identical to the argument name on the
          // destination side; renaming the property here does not rename the key.
          result.putParcelable("autoRegListArgs", this.autoRegListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoRegListArgs::class.java)) {
          result.putSerializable("autoRegListArgs", this.autoRegListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AutoRegListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The property autoRegArgs also serves as the Bundle key, so the destination must declare its
   * argument as "autoRegArgs". Most other routes here instead use a key spelled like their full
   * argument class name.
   */
  private data class ToAutoRegistrationFragment(
    val autoRegArgs: AutoRegistrationArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAutoRegistrationFragment

    override val arguments: Bundle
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
   * This is the only route that carries a primitive. enableComment defaults to false, so
   * toCameraFragment() and toCameraFragment(false) build equal objects.
   */
  private data class ToCameraFragment(
    val enableComment: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.toCameraFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is written unconditionally, so the Bundle always contains the key.
        // toCameraFragment(true) gives {"enableComment": true}, the default gives
        // {"enableComment": false}, and the result is never empty. A Boolean needs no interface
        // check, so this getter cannot throw.
        result.putBoolean("enableComment", this.enableComment)
        return result
      }
  }

  /**
   * Wraps a non-null CarInspectionsListArgs under "carInspectionsListArgs". After a successful
   * read, the Bundle holds exactly one entry.
   */
  private data class ToCarInspectionsListFragment(
    val carInspectionsListArgs: CarInspectionsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toCarInspectionsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
          result.putParcelable("carInspectionsListArgs", this.carInspectionsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CarInspectionsListArgs::class.java)) {
          // In this fallback, the value reaches the destination through Java serialization rather
          // than the Parcelable protocol. The key stays the same whichever branch runs.
          result.putSerializable("carInspectionsListArgs", this.carInspectionsListArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(CarInspectionsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps ChangeCarArgs under "changeCarArgs". Because the property is non-nullable, the getter
   * either returns a one-entry Bundle or throws; it never returns an empty one.
   */
  private data class ToChangeCarFragment(
    val changeCarArgs: ChangeCarArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChangeCarFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChangeCarArgs::class.java)) {
          result.putParcelable("changeCarArgs", this.changeCarArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeCarArgs::class.java)) {
          result.putSerializable("changeCarArgs", this.changeCarArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ChangeCarArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Example: toChatFragment(c) with a Parcelable ChatArgs produces actionId R.id.toChatFragment
   * and the Bundle {"chatArgs": c}. Two calls with equal ChatArgs values give equal directions.
   */
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    override val arguments: Bundle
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
   * Carries ChatsListArgs under "chatsListArgs". It follows the same required-argument rule: the
   * argument class must be Parcelable or Serializable, or reading arguments throws.
   */
  private data class ToChatsListFragment(
    val chatsListArgs: ChatsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * This route also uses the key "args", like the auth, parks list, top-up history and individual
   * entrepreneur routes. Each route builds its own Bundle, so sharing the key causes no clash
   * between them.
   */
  private data class ToFuelStationsListFragment(
    val args: FuelStationsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toFuelStationsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(FuelStationsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores IndividualEntrepreneurArgs under the shared key "args". Only the action id
   * R.id.toIndividualEntrepreneurFragment tells this Bundle apart from the other "args" routes.
   */
  private data class ToIndividualEntrepreneurFragment(
    val args: IndividualEntrepreneurArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toIndividualEntrepreneurFragment

    override val arguments: Bundle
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
   * Carries KnowledgeBaseListArgs under "knowledgeBaseListArgs". The class check is repeated on
   * each arguments read, but its outcome cannot change for a fixed type.
   */
  private data class ToKnowledgeBaseListFragment(
    val knowledgeBaseListArgs: KnowledgeBaseListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toKnowledgeBaseListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
          result.putParcelable("knowledgeBaseListArgs", this.knowledgeBaseListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KnowledgeBaseListArgs::class.java)) {
          result.putSerializable("knowledgeBaseListArgs", this.knowledgeBaseListArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(KnowledgeBaseListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is one of four routes with an optional argument: menuArgs is nullable and defaults to
   * null, so the menu can be opened without any payload.
   */
  private data class ToMenuFragment(
    val menuArgs: MenuArgs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toMenuFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The safe cast as? turns a null menuArgs into null, so the Bundle then maps "menuArgs" to
        // null, and containsKey still reports the key as present. Example: toMenuFragment() with a
        // Parcelable MenuArgs gives {"menuArgs": null}.
        if (Parcelable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          result.putParcelable("menuArgs", this.menuArgs as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          // A null value goes through this branch the same way, storing a null Serializable under
          // "menuArgs".
          result.putSerializable("menuArgs", this.menuArgs as? Serializable)
        }
        // Unlike the required routes, there is no else branch. When MenuArgs implements neither
        // interface, no key is written and an empty Bundle comes back instead of an exception,
        // even if a non-null menuArgs was passed.
        return result
      }
  }

  /**
   * Wraps NewsDetailArgs under "newsDetailArgs". Being a data class, its toString shows the
   * carried argument, which helps when logging navigation.
   */
  private data class ToNewsDetailFragment(
    val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toNewsDetailFragment

    override val arguments: Bundle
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
   * Carries NewsListArgs under "newsListArgs". This argument is required, so the companion
   * function gives it no default value.
   */
  private data class ToNewsListFragment(
    val newsListArgs: NewsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toNewsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
          result.putParcelable("newsListArgs", this.newsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
          result.putSerializable("newsListArgs", this.newsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(NewsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries OverSpeedListArgs under "overSpeedListArgs". It follows the same Parcelable-first,
   * then Serializable, then throw order as the other required routes.
   */
  private data class ToOverSpeedListFragment(
    val overSpeedListArgs: OverSpeedListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toOverSpeedListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
          result.putParcelable("overSpeedListArgs", this.overSpeedListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OverSpeedListArgs::class.java)) {
          result.putSerializable("overSpeedListArgs", this.overSpeedListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(OverSpeedListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * OverlayBannerArgs comes from the overlay_banner package rather than domain.models. It is
   * stored under "overlayBannerArgs" with the same rules as the other required routes.
   */
  private data class ToOverlayBannerFragment(
    val overlayBannerArgs: OverlayBannerArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toOverlayBannerFragment

    override val arguments: Bundle
      get() {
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
  }

  /**
   * Wraps ParkContactsArgs under "parkContactsArgs". The Bundle holds only this one entry; the
   * destination receives nothing else from this route.
   */
  private data class ToParkContactsFragment(
    val parkContactsArgs: ParkContactsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toParkContactsFragment

    override val arguments: Bundle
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
   * Uses the shared key "args" for ParksListArgs. Renaming the property would not change the key,
   * because the key string is written separately in the getter.
   */
  private data class ToParksListFragment(
    val args: ParksListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toParksListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(ParksListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries PartnerProgramArgs under "partnerProgramArgs". A read succeeds only when
   * PartnerProgramArgs implements Parcelable or Serializable.
   */
  private data class ToPartnerProgramFragment(
    val partnerProgramArgs: PartnerProgramArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toPartnerProgramFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
          result.putParcelable("partnerProgramArgs", this.partnerProgramArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
          result.putSerializable("partnerProgramArgs", this.partnerProgramArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps PayoutSettingsArgs under "payoutSettingsArgs". Do not confuse it with the
   * request-payout-settings route further down, which has its own key and action id.
   */
  private data class ToPayoutSettingsFragment(
    val payoutSettingsArgs: PayoutSettingsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toPayoutSettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
          result.putParcelable("payoutSettingsArgs", this.payoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
          result.putSerializable("payoutSettingsArgs", this.payoutSettingsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The argument is optional, as in the menu route. A null payoutsListArgs still writes the key
   * "payoutsListArgs" with a null value whenever the class passes either interface check.
   */
  private data class ToPayoutsListFragment(
    val payoutsListArgs: PayoutsListArgs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toPayoutsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          result.putParcelable("payoutsListArgs", this.payoutsListArgs as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          // If PayoutsListArgs fits neither interface, neither branch runs and the returned Bundle
          // is empty, with no exception.
          result.putSerializable("payoutsListArgs", this.payoutsListArgs as? Serializable)
        }
        return result
      }
  }

  /**
   * Carries PenaltiesListArgs under "penaltiesListArgs". The key always has exactly this spelling,
   * and the destination reads it from there.
   */
  private data class ToPenaltiesListFragment(
    val penaltiesListArgs: PenaltiesListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toPenaltiesListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PenaltiesListArgs::class.java)) {
          result.putParcelable("penaltiesListArgs", this.penaltiesListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PenaltiesListArgs::class.java)) {
          result.putSerializable("penaltiesListArgs", this.penaltiesListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PenaltiesListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps PhotocontrolsListArgs under "photocontrolsListArgs". Its long put call is split across
   * two lines only for length; it is the same single put as in the other routes.
   */
  private data class ToPhotocontrolsListFragment(
    val photocontrolsListArgs: PhotocontrolsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toPhotocontrolsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
   * Carries ProfileSettingsArgs under "profileSettingsArgs" and targets
   * R.id.toProfileSettingsFragment.
   */
  private data class ToProfileSettingsFragment(
    val profileSettingsArgs: ProfileSettingsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toProfileSettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
          result.putParcelable("profileSettingsArgs", this.profileSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
          result.putSerializable("profileSettingsArgs", this.profileSettingsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps RegularPaymentsArgs under "regularPaymentsArgs". As with every required route, the
   * exception message names the argument class, so a failure points straight at the type that is
   * missing the interface.
   */
  private data class ToRegularPaymentsFragment(
    val regularPaymentsArgs: RegularPaymentsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRegularPaymentsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RegularPaymentsArgs::class.java)) {
          result.putParcelable("regularPaymentsArgs", this.regularPaymentsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegularPaymentsArgs::class.java)) {
          result.putSerializable("regularPaymentsArgs", this.regularPaymentsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RegularPaymentsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries RentalAgreementArgs under "rentalAgreementArgs". Equal arguments make equal
   * directions, because equality comes only from the single constructor property.
   */
  private data class ToRentalAgreementFragment(
    val rentalAgreementArgs: RentalAgreementArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRentalAgreementFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
          result.putParcelable("rentalAgreementArgs", this.rentalAgreementArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RentalAgreementArgs::class.java)) {
          result.putSerializable("rentalAgreementArgs", this.rentalAgreementArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RentalAgreementArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps ReplenishBalanceArgs under "replenishBalanceArgs". The actionId is fixed when the object
   * is built and is the same for every instance.
   */
  private data class ToReplenishBalanceFragment(
    val replenishBalanceArgs: ReplenishBalanceArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toReplenishBalanceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Carries RequestPayoutArgs under "requestPayoutArgs". This is separate from the payout settings
   * routes and uses its own action id.
   */
  private data class ToRequestPayoutFragment(
    val requestPayoutArgs: RequestPayoutArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRequestPayoutFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
          result.putParcelable("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
          result.putSerializable("requestPayoutArgs", this.requestPayoutArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RequestPayoutArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps RequestPayoutSettingsArgs under "requestPayoutSettingsArgs". The key differs from the
   * "payoutSettingsArgs" route, so a destination that expects one will not find the other.
   */
  private data class ToRequestPayoutSettingsFragment(
    val requestPayoutSettingsArgs: RequestPayoutSettingsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRequestPayoutSettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
          result.putParcelable("requestPayoutSettingsArgs", this.requestPayoutSettingsArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutSettingsArgs::class.java)) {
          result.putSerializable("requestPayoutSettingsArgs", this.requestPayoutSettingsArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(RequestPayoutSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries RequisitesListArgs under "requisitesListArgs". The argument is required, and a class
   * that fits neither interface fails when arguments is read.
   */
  private data class ToRequisitesListFragment(
    val requisitesListArgs: RequisitesListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRequisitesListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
          result.putParcelable("requisitesListArgs", this.requisitesListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequisitesListArgs::class.java)) {
          result.putSerializable("requisitesListArgs", this.requisitesListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RequisitesListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps SecuritySettingsArgs under "securitySettingsArgs". It follows the same three-way branch
   * as the other required routes.
   */
  private data class ToSecuritySettingsFragment(
    val securitySettingsArgs: SecuritySettingsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toSecuritySettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
          result.putParcelable("securitySettingsArgs", this.securitySettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecuritySettingsArgs::class.java)) {
          result.putSerializable("securitySettingsArgs", this.securitySettingsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(SecuritySettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries ShiftsListArgs under "shiftsListArgs" and targets R.id.toShiftsListFragment.
   */
  private data class ToShiftsListFragment(
    val shiftsListArgs: ShiftsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toShiftsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
          result.putParcelable("shiftsListArgs", this.shiftsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
          result.putSerializable("shiftsListArgs", this.shiftsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps TopsArgs under "topsArgs". The key matches the property name here, so renaming one
   * without the other would break the destination lookup.
   */
  private data class ToTopsFragment(
    val topsArgs: TopsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toTopsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopsArgs::class.java)) {
          result.putParcelable("topsArgs", this.topsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopsArgs::class.java)) {
          result.putSerializable("topsArgs", this.topsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TopsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the shared key "args" for TopupHistoryArgs. Only the action id separates it from the
   * other routes that use "args".
   */
  private data class ToTopupHistoryFragment(
    val args: TopupHistoryArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toTopupHistoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupHistoryArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(TopupHistoryArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Optional argument, defaulting to null. Example: toTransactionsListFragment() with a Parcelable
   * TransactionsListArgs gives {"transactionsListArgs": null}, not an empty Bundle.
   */
  private data class ToTransactionsListFragment(
    val transactionsListArgs: TransactionsListArgs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toTransactionsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          result.putParcelable("transactionsListArgs", this.transactionsListArgs as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          // There is no fallback exception; a class that fits neither interface leaves the Bundle
          // empty.
          result.putSerializable("transactionsListArgs", this.transactionsListArgs as? Serializable)
        }
        return result
      }
  }

  /**
   * Wraps TripDetailArgs under "tripDetailArgs". The argument is required, unlike the optional
   * trips list route that follows.
   */
  private data class ToTripDetailFragment(
    val tripDetailArgs: TripDetailArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toTripDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
          result.putParcelable("tripDetailArgs", this.tripDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
          result.putSerializable("tripDetailArgs", this.tripDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TripDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Optional argument with a null default, so toTripsListFragment() equals
   * toTripsListFragment(null) under data class equality. A null value is written under
   * "tripsListArgs" when either interface check passes.
   */
  private data class ToTripsListFragment(
    val tripsListArgs: TripsListArgs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toTripsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
          result.putParcelable("tripsListArgs", this.tripsListArgs as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
          result.putSerializable("tripsListArgs", this.tripsListArgs as? Serializable)
        }
        return result
      }
  }

  /**
   * Carries WaybillsListArgs under "waybillsListArgs". This is the last of the required-argument
   * routes and behaves like the others.
   */
  private data class ToWaybillsListFragment(
    val waybillsListArgs: WaybillsListArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toWaybillsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
          result.putParcelable("waybillsListArgs", this.waybillsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaybillsListArgs::class.java)) {
          result.putSerializable("waybillsListArgs", this.waybillsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(WaybillsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds one factory per route. Each one forwards its parameter to the matching private class, so
   * the parameter names and defaults shown here are what callers rely on. The order of these
   * functions differs from the classes above and carries no meaning.
   */
  companion object {
    fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
        ToPhotocontrolsListFragment(photocontrolsListArgs)

    fun toProfileSettingsFragment(profileSettingsArgs: ProfileSettingsArgs): NavDirections =
        ToProfileSettingsFragment(profileSettingsArgs)

    fun toPartnerProgramFragment(partnerProgramArgs: PartnerProgramArgs): NavDirections =
        ToPartnerProgramFragment(partnerProgramArgs)

    /**
     * The default null lets callers write toPayoutsListFragment() with no argument. It relies on
     * the nullable property of ToPayoutsListFragment.
     */
    fun toPayoutsListFragment(payoutsListArgs: PayoutsListArgs? = null): NavDirections =
        ToPayoutsListFragment(payoutsListArgs)

    fun toParkContactsFragment(parkContactsArgs: ParkContactsArgs): NavDirections =
        ToParkContactsFragment(parkContactsArgs)

    fun toNewsListFragment(newsListArgs: NewsListArgs): NavDirections =
        ToNewsListFragment(newsListArgs)

    fun toTransactionsListFragment(transactionsListArgs: TransactionsListArgs? = null):
        NavDirections = ToTransactionsListFragment(transactionsListArgs)

    fun toTripsListFragment(tripsListArgs: TripsListArgs? = null): NavDirections =
        ToTripsListFragment(tripsListArgs)

    fun toPayoutSettingsFragment(payoutSettingsArgs: PayoutSettingsArgs): NavDirections =
        ToPayoutSettingsFragment(payoutSettingsArgs)

    fun toShiftsListFragment(shiftsListArgs: ShiftsListArgs): NavDirections =
        ToShiftsListFragment(shiftsListArgs)

    /**
     * Called with no argument, this builds a menu route whose Bundle maps "menuArgs" to null, or
     * is empty if MenuArgs fits neither interface.
     */
    fun toMenuFragment(menuArgs: MenuArgs? = null): NavDirections = ToMenuFragment(menuArgs)

    fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    fun toRequestPayoutFragment(requestPayoutArgs: RequestPayoutArgs): NavDirections =
        ToRequestPayoutFragment(requestPayoutArgs)

    fun toRequestPayoutSettingsFragment(requestPayoutSettingsArgs: RequestPayoutSettingsArgs):
        NavDirections = ToRequestPayoutSettingsFragment(requestPayoutSettingsArgs)

    fun toTripDetailFragment(tripDetailArgs: TripDetailArgs): NavDirections =
        ToTripDetailFragment(tripDetailArgs)

    fun toChatsListFragment(chatsListArgs: ChatsListArgs): NavDirections =
        ToChatsListFragment(chatsListArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toFuelStationsListFragment(args: FuelStationsListArgs): NavDirections =
        ToFuelStationsListFragment(args)

    /**
     * Builds an object without checking anything. Any interface problem with AuthArgs appears only
     * later, when arguments is read during navigation.
     */
    fun toAuthFragment(args: AuthArgs): NavDirections = ToAuthFragment(args)

    fun toParksListFragment(args: ParksListArgs): NavDirections = ToParksListFragment(args)

    fun toReplenishBalanceFragment(replenishBalanceArgs: ReplenishBalanceArgs): NavDirections =
        ToReplenishBalanceFragment(replenishBalanceArgs)

    fun toTopsFragment(topsArgs: TopsArgs): NavDirections = ToTopsFragment(topsArgs)

    fun toPenaltiesListFragment(penaltiesListArgs: PenaltiesListArgs): NavDirections =
        ToPenaltiesListFragment(penaltiesListArgs)

    fun toSecuritySettingsFragment(securitySettingsArgs: SecuritySettingsArgs): NavDirections =
        ToSecuritySettingsFragment(securitySettingsArgs)

    fun toRentalAgreementFragment(rentalAgreementArgs: RentalAgreementArgs): NavDirections =
        ToRentalAgreementFragment(rentalAgreementArgs)

    fun toRegularPaymentsFragment(regularPaymentsArgs: RegularPaymentsArgs): NavDirections =
        ToRegularPaymentsFragment(regularPaymentsArgs)

    fun toRequisitesListFragment(requisitesListArgs: RequisitesListArgs): NavDirections =
        ToRequisitesListFragment(requisitesListArgs)

    fun toAutoRegistrationFragment(autoRegArgs: AutoRegistrationArgs): NavDirections =
        ToAutoRegistrationFragment(autoRegArgs)

    fun toKnowledgeBaseListFragment(knowledgeBaseListArgs: KnowledgeBaseListArgs):
        NavDirections = ToKnowledgeBaseListFragment(knowledgeBaseListArgs)

    /**
     * The default false matches the class default, so omitting the flag opens the camera route
     * with enableComment set to false.
     */
    fun toCameraFragment(enableComment: Boolean = false): NavDirections =
        ToCameraFragment(enableComment)

    fun toChangeCarFragment(changeCarArgs: ChangeCarArgs): NavDirections =
        ToChangeCarFragment(changeCarArgs)

    fun toOverSpeedListFragment(overSpeedListArgs: OverSpeedListArgs): NavDirections =
        ToOverSpeedListFragment(overSpeedListArgs)

    fun toAutoRegListFragment(autoRegListArgs: AutoRegListArgs): NavDirections =
        ToAutoRegListFragment(autoRegListArgs)

    fun toCarInspectionsListFragment(carInspectionsListArgs: CarInspectionsListArgs):
        NavDirections = ToCarInspectionsListFragment(carInspectionsListArgs)

    fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)

    fun toWaybillsListFragment(waybillsListArgs: WaybillsListArgs): NavDirections =
        ToWaybillsListFragment(waybillsListArgs)

    /**
     * Forwards to the route that stores its value under the shared "args" key.
     */
    fun toTopupHistoryFragment(args: TopupHistoryArgs): NavDirections =
        ToTopupHistoryFragment(args)

    fun toIndividualEntrepreneurFragment(args: IndividualEntrepreneurArgs): NavDirections =
        ToIndividualEntrepreneurFragment(args)
  }
}
