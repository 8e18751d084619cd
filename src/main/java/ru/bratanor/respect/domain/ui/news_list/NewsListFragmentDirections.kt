/*
 * Builds navigation actions from the news list screen to three destinations: news detail, chat and
 * overlay banner. Each companion factory wraps its argument object in a private data class that
 * implements NavDirections. That class pairs a fixed action id with a Bundle, built again on every
 * read of arguments. The bundle key is the parameter name. The value is stored as Parcelable if
 * its type implements it, else as Serializable, and a type with neither makes the getter throw.
 */
package ru.bratanor.respect.domain.ui.news_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor means no instance is ever made, so only the companion factories are
 * used.
 */
class NewsListFragmentDirections private constructor() {
  private data class ToNewsDetailFragment(
    public val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toNewsDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A fresh Bundle is made on each read, so a caller changing one result does not affect
        // later reads.
        val result = Bundle()
        // Checks the declared class, not the runtime object, so the same branch runs on every
        // call. Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
        } else {
          // Thrown when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToChatFragment(
    public val chatArgs: ChatArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toChatFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same order of checks as for news detail, under the key "chatArgs".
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

  private data class ToOverlayBannerFragment(
    public val overlayBannerArgs: OverlayBannerArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toOverlayBannerFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same order of checks again, under the key "overlayBannerArgs".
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
     * The return type is the interface, so callers never see the private wrapper class.
     */
    public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
        ToOverlayBannerFragment(overlayBannerArgs)
  }
}
