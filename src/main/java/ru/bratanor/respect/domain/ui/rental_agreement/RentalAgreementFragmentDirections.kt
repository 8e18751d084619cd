/*
 * Builds the NavDirections objects for the three navigation actions that leave the rental
 * agreement screen: to the detail screen, to chat and to an overlay banner. Each private data
 * class pairs one action id from R.id with one argument object. Its arguments getter packs that
 * object into a new Bundle on each read: as Parcelable if the type allows it, otherwise as
 * Serializable, otherwise it throws UnsupportedOperationException. The outer constructor and the
 * nested classes are private, so the companion factories are the only way to get instances.
 */
package ru.bratanor.respect.domain.ui.rental_agreement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

class RentalAgreementFragmentDirections private constructor() {
  private data class ToRentalAgreementDetailFragment(
    val rentalAgreementDetailArgs: RentalAgreementDetailArgs
  ) : NavDirections {
    /**
     * The navigation controller looks up the action in the graph by this id, so the id must name
     * an action defined there.
     */
    override val actionId: Int = R.id.toRentalAgreementDetailFragment

    /**
     * The warning is silenced because the compiler cannot see that the isAssignableFrom check just
     * below guards each cast at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RentalAgreementDetailArgs::class.java)) {
        // The destination has to read its argument under this exact key string.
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

  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
        // As in the other directions, a type that implements both Parcelable and Serializable
        // takes this branch.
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

  private data class ToOverlayBannerFragment(
    val overlayBannerArgs: OverlayBannerArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toOverlayBannerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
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
   * The factories expose only the NavDirections interface. Callers pass the result to navigate
   * without seeing the concrete class.
   */
  companion object {
    fun toRentalAgreementDetailFragment(rentalAgreementDetailArgs: RentalAgreementDetailArgs):
        NavDirections = ToRentalAgreementDetailFragment(rentalAgreementDetailArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    /**
     * This factory is built like the other two: a new data class instance on each call, compared
     * by its argument value.
     */
    fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
