/*
 * Builds the navigation actions that lead from the tops screen to the chat, tops list, top detail
 * and overlay banner destinations. Each private data class pairs a fixed action id with one
 * argument object. It packs that object into a Bundle whenever its arguments property is read. The
 * receiving side must read the same Bundle key, which matches the constructor parameter name.
 * Callers get these actions only through the companion functions, typed as plain NavDirections.
 */
package ru.bratanor.respect.domain.ui.tops

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TopDetailArgs
import ru.bratanor.respect.domain.models.TopsListArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor means this class is never instantiated, so the companion functions are
 * the only entry point.
 */
class TopsFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two actions carrying equal ChatArgs compare equal.
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments rather than cached.
        val result = Bundle()
        // The check looks at the declared class ChatArgs, not the runtime object. A type
        // implementing both interfaces is stored as Parcelable because that branch comes first.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          // This fails only when arguments is read during navigation, not when the action is
          // created.
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Works the same way as ToChatFragment, under the key "topsListArgs".
   */
  private data class ToTopsListFragment(
    public val topsListArgs: TopsListArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toTopsListFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
          result.putParcelable("topsListArgs", this.topsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopsListArgs::class.java)) {
          result.putSerializable("topsListArgs", this.topsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TopsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Works the same way as ToChatFragment, under the key "topDetailArgs".
   */
  private data class ToTopDetailFragment(
    public val topDetailArgs: TopDetailArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toTopDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
          result.putParcelable("topDetailArgs", this.topDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
          result.putSerializable("topDetailArgs", this.topDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TopDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Works the same way as ToChatFragment, under the key "overlayBannerArgs".
   */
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
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toTopsListFragment(topsListArgs: TopsListArgs): NavDirections =
        ToTopsListFragment(topsListArgs)

    public fun toTopDetailFragment(topDetailArgs: TopDetailArgs): NavDirections =
        ToTopDetailFragment(topDetailArgs)

    public fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
