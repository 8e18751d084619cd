/*
 * Builds the navigation actions available from the over-speed list screen, which lead to chat, to
 * an over-speed detail and to an overlay banner. Each companion factory wraps its argument in a
 * private NavDirections data class that pairs a fixed R.id action id with an argument Bundle. The
 * Bundle is rebuilt on every read of arguments. It stores the value under a key equal to the
 * parameter name, as Parcelable if the type implements it, otherwise as Serializable. The private
 * constructor leaves the companion factories as the only entry point.
 */
package ru.bratanor.respect.domain.ui.over_speed_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.OverSpeedDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

class OverSpeedListFragmentDirections private constructor() {
  /**
   * As a data class, its equality and hashCode follow chatArgs, so two actions built from equal
   * arguments compare equal.
   */
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "chatArgs" is the name under which the receiving side has to look the value up,
        // in the same way that OverSpeedListFragmentArgs reads "overSpeedListArgs".
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          // This exception is raised when arguments is read, not when the action is created,
          // because arguments is a getter.
          throw
              UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToOverSpeedDetailFragment(
    val overSpeedDetailArgs: OverSpeedDetailArgs
  ) : NavDirections {
    /**
     * The action id ties this direction to the navigation graph entry that leads to the detail
     * screen.
     */
    public override val actionId: Int = R.id.toOverSpeedDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
          result.putParcelable("overSpeedDetailArgs", this.overSpeedDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OverSpeedDetailArgs::class.java)) {
          result.putSerializable("overSpeedDetailArgs", this.overSpeedDetailArgs as Serializable)
        } else {
          throw
              UnsupportedOperationException(OverSpeedDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToOverlayBannerFragment(
    val overlayBannerArgs: OverlayBannerArgs
  ) : NavDirections {
    /**
     * The action id selects the graph action that leads to the overlay banner. Its argument is
     * stored under the "overlayBannerArgs" key below.
     */
    public override val actionId: Int = R.id.toOverlayBannerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
          result.putParcelable("overlayBannerArgs", this.overlayBannerArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
          result.putSerializable("overlayBannerArgs", this.overlayBannerArgs as Serializable)
        } else {
          throw
              UnsupportedOperationException(OverlayBannerArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Each factory returns the NavDirections interface, so callers never see the private data
     * classes. They only get an action id and an argument Bundle to hand to the navigation
     * controller.
     */
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toOverSpeedDetailFragment(overSpeedDetailArgs: OverSpeedDetailArgs):
        NavDirections = ToOverSpeedDetailFragment(overSpeedDetailArgs)

    public fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
