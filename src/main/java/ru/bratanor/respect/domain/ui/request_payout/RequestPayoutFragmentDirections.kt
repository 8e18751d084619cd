/*
 * Builds the NavDirections for the navigation actions that leave the request-payout screen. Each
 * direction pairs an action id from R.id with a Bundle holding one typed argument. Callers get
 * directions only through the companion functions, which hide the private data classes. The
 * navigation controller then reads actionId and arguments. Each arguments getter stores its value
 * under a key that matches the property name, so the destination must read that same key.
 */
package ru.bratanor.respect.domain.ui.request_payout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor stops callers from creating this outer class; it only groups the
 * direction classes and the companion factories.
 */
class RequestPayoutFragmentDirections private constructor() {
  /**
   * As a data class, two directions carrying equal arguments compare equal and share a hash code.
   */
  private data class ToPayoutSettingsFragment(
    public val payoutSettingsArgs: PayoutSettingsArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPayoutSettingsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the runtime instance, so the branch taken is
        // fixed for each argument type. Parcelable is tried first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
          result.putParcelable("payoutSettingsArgs", this.payoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
          result.putSerializable("payoutSettingsArgs", this.payoutSettingsArgs as Serializable)
        } else {
          // This is reached only when the type implements neither interface. The exception appears
          // when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the other actions, this argument is optional and defaults to null.
   */
  private data class ToPayoutsListFragment(
    public val payoutsListArgs: PayoutsListArgs? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPayoutsListFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          // A null value is still put under the key, so the destination sees the key present but
          // mapped to null.
          result.putParcelable("payoutsListArgs", this.payoutsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          result.putSerializable("payoutsListArgs", this.payoutsListArgs as Serializable?)
        }
        // This getter has no else branch, so a type that is neither Parcelable nor Serializable
        // yields an empty Bundle here instead of an exception.
        return result
      }
  }

  private data class ToChatFragment(
    public val chatArgs: ChatArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          // The cast cannot fail on this path, because the class check above has already confirmed
          // that the declared type implements Parcelable.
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

  private data class ToAddNewPayoutRequisitesFragment(
    public val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toAddNewPayoutRequisitesFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          // The key is a literal copy of the property name. Renaming the property without changing
          // the key would break lookup on the receiving side.
          result.putParcelable("addNewPayoutRequisitesArgs",
              this.addNewPayoutRequisitesArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
          result.putSerializable("addNewPayoutRequisitesArgs",
              this.addNewPayoutRequisitesArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToOverlayBannerFragment(
    public val overlayBannerArgs: OverlayBannerArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOverlayBannerFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  public companion object {
    /**
     * These functions are the only way to create the private direction classes, and each one
     * returns them typed as NavDirections.
     */
    public fun toPayoutSettingsFragment(payoutSettingsArgs: PayoutSettingsArgs): NavDirections =
        ToPayoutSettingsFragment(payoutSettingsArgs)

    /**
     * When no argument is passed, the function returns a direction whose Bundle maps the key to
     * null.
     */
    public fun toPayoutsListFragment(payoutsListArgs: PayoutsListArgs? = null): NavDirections =
        ToPayoutsListFragment(payoutsListArgs)

    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs:
        AddNewPayoutRequisitesArgs): NavDirections =
        ToAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)

    public fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
