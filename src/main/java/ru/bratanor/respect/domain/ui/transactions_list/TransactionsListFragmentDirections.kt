/*
 * Builds the navigation actions that lead from the transactions list screen to the overlay banner,
 * news detail and chat destinations. Each companion factory wraps its argument in a private data
 * class. That class's actionId names the navigation action, and its arguments getter packs the
 * value into a new Bundle under the argument's name. These arguments are non-null, and a type that
 * is neither Parcelable nor Serializable throws instead of being skipped.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor means callers only use the companion factories.
 */
class TransactionsListFragmentDirections private constructor() {
  companion object {
    /**
     * The factories return the NavDirections interface, so the concrete action classes stay
     * private to this file.
     */
    fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)

    fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }

  /**
   * Because these are data classes, two directions with equal arguments compare equal.
   */
  private data class ToOverlayBannerFragment(
    val overlayBannerArgs: OverlayBannerArgs
  ) : NavDirections {
    /**
     * A new Bundle is built on every read. Parcelable takes precedence over Serializable. An
     * unsupported type throws when arguments is read, not when the direction is created.
     */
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

    /**
     * This is the action's resource id, which the navigation controller resolves against the
     * current graph.
     */
    override val actionId: Int = R.id.toOverlayBannerFragment
  }

  private data class ToNewsDetailFragment(
    val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    /**
     * This uses the same packing rules as the overlay banner action, with the key
     * "newsDetailArgs".
     */
    override val arguments: Bundle get() {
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

    override val actionId: Int = R.id.toNewsDetailFragment
  }

  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    /**
     * This uses the same packing rules again, with the key "chatArgs".
     */
    override val arguments: Bundle get() {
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

    override val actionId: Int = R.id.toChatFragment
  }
}
