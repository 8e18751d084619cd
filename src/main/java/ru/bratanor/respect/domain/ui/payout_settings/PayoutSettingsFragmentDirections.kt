/*
 * Builds the navigation actions that lead from the payout settings screen to five destinations,
 * each carrying a single argument object. Callers use only the companion functions, which return
 * NavDirections. The private data classes behind them pair a fixed action id with a Bundle that is
 * built each time the navigation library reads `arguments`. Each getter checks the argument's
 * class at runtime and stores it as Parcelable, else as Serializable, and otherwise throws. Being
 * data classes, two directions holding equal arguments compare equal.
 */
package ru.bratanor.respect.domain.ui.payout_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor prevents instances, so the companion object is the only way in.
 */
class PayoutSettingsFragmentDirections private constructor() {
  /**
   * The four classes after this one repeat the same pattern and differ only in argument type,
   * Bundle key and action id.
   */
  private data class ToAddNewPayoutRequisitesFragment(
    public val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs,
  ) : NavDirections {
    /**
     * NavController resolves this id against the navigation graph when the direction is passed to
     * navigate.
     */
    public override val actionId: Int = R.id.toAddNewPayoutRequisitesFragment

    public override val arguments: Bundle
      /**
       * This suppresses the warning on casts that the compiler considers impossible when the
       * argument type does not statically implement the interface. The isAssignableFrom guard in
       * front of each cast keeps an impossible cast from running.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is created on every read and nothing is cached.
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          // The key string must match the argument name that the receiving destination reads back.
          result.putParcelable("addNewPayoutRequisitesArgs",
              this.addNewPayoutRequisitesArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          result.putSerializable("addNewPayoutRequisitesArgs",
              this.addNewPayoutRequisitesArgs as Serializable)
        } else {
          // The throw happens when arguments is read, not when the direction is built. Creating
          // the direction therefore succeeds, and the failure only appears at navigation time.
          throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries chatArgs under the key "chatArgs" for the toChatFragment action.
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  private data class ToNewsDetailFragment(
    public val newsDetailArgs: NewsDetailArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toNewsDetailFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Its argument type comes from the overlay_banner package, while the other four come from
   * domain.models.
   */
  private data class ToOverlayBannerFragment(
    public val overlayBannerArgs: OverlayBannerArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOverlayBannerFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  private data class ToRequisitesListFragment(
    public val requisitesListArgs: RequisitesListArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRequisitesListFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Each factory only wraps its argument in the matching data class and does no validation.
   */
  public companion object {
    public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs): NavDirections =
        ToAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)

    public fun toRequisitesListFragment(requisitesListArgs: RequisitesListArgs): NavDirections =
        ToRequisitesListFragment(requisitesListArgs)

    /**
     * The return type is NavDirections, so callers never see the private class.
     */
    public fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
