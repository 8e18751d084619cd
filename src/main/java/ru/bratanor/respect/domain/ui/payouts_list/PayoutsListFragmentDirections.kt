/*
 * Builds the navigation actions that lead out of the payouts list screen, to chat, to news detail
 * and to an overlay banner. Each companion factory wraps its argument in a private NavDirections
 * holder. The holder pairs a fixed action id from R.id with a Bundle that is built each time its
 * arguments are read. Each bundle key matches the parameter name. These arguments are non-null,
 * and a type that is neither Parcelable nor Serializable throws when the bundle is built instead
 * of being skipped.
 */
package ru.bratanor.respect.domain.ui.payouts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor blocks instances, so the companion factories are the only way in.
 */
class PayoutsListFragmentDirections private constructor() {
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        /**
         * This id has to match an action defined for this screen in the navigation graph, or
         * navigating with it fails.
         */
        override val actionId: Int = R.id.toChatFragment

        /**
         * The getter makes a fresh Bundle on every access, and no Bundle is cached in the holder.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is
                // parcelled.
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putParcelable("chatArgs", this.chatArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putSerializable("chatArgs", this.chatArgs as Serializable)
                } else {
                    // This exception surfaces when arguments is read during navigation, not when
                    // the direction object is created.
                    throw UnsupportedOperationException(ChatArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToNewsDetailFragment(
        val newsDetailArgs: NewsDetailArgs
    ) : NavDirections {
        /**
         * This action id works with newsDetailArgs in the same way that toChatFragment works with
         * chatArgs.
         */
        override val actionId: Int = R.id.toNewsDetailFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    result.putSerializable("newsDetailArgs",
                            this.newsDetailArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToOverlayBannerFragment(
        val overlayBannerArgs: OverlayBannerArgs
    ) : NavDirections {
        /**
         * As with the other actions, an unsupported OverlayBannerArgs type fails at the moment its
         * bundle is built.
         */
        override val actionId: Int = R.id.toOverlayBannerFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
                    result.putParcelable("overlayBannerArgs", this.overlayBannerArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
                    result.putSerializable("overlayBannerArgs",
                            this.overlayBannerArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, which hides the private holders.
         * Because the holders are data classes, two directions built with equal arguments compare
         * equal.
         */
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
                ToNewsDetailFragment(newsDetailArgs)

        fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
                ToOverlayBannerFragment(overlayBannerArgs)
    }
}
