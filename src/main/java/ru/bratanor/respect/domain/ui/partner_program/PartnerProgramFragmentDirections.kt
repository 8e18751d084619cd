/*
 * Builds the navigation actions that lead away from the partner program screen: to chat, to full
 * stats and to an overlay banner. Each private data class pairs one action id from R.id with one
 * argument, and its arguments getter packs that argument into a new Bundle on every read, choosing
 * Parcelable or Serializable storage by a run-time class check and throwing
 * UnsupportedOperationException if the class is neither. Callers reach these classes only through
 * the companion's factory functions, which return them as plain NavDirections.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PartnerProgramFullStatsArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor keeps this type from being instantiated; it serves only as a holder for
 * the companion factories.
 */
class PartnerProgramFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    /**
     * Fixed per class, so the navigation action is chosen by which factory built the object.
     */
    override val actionId: Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read, so callers never share one instance.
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

  private data class ToFullStatsFragment(
    val fullStatsArgs: PartnerProgramFullStatsArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toFullStatsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
          // Stored under "fullStatsArgs"; whoever reads this Bundle must use the same key.
          result.putParcelable("fullStatsArgs", this.fullStatsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerProgramFullStatsArgs::class.java)) {
          result.putSerializable("fullStatsArgs", this.fullStatsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PartnerProgramFullStatsArgs::class.java.name +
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
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
          // As in the other actions, Parcelable wins when both interfaces apply.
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

  companion object {
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toFullStatsFragment(fullStatsArgs: PartnerProgramFullStatsArgs): NavDirections =
        ToFullStatsFragment(fullStatsArgs)

    fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
