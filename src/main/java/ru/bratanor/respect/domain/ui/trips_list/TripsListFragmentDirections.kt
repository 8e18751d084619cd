/*
 * Builds the navigation actions from the trips list screen to the trip detail, chat, news detail
 * and overlay banner destinations. Callers use the companion functions, each of which wraps one
 * argument object in a private data class that implements NavDirections, so only that interface is
 * exposed. When the navigation component reads arguments, the getter builds a Bundle and stores
 * the object under a fixed string key. It picks putParcelable or putSerializable by checking the
 * argument's declared class at run time. The receiving screen must read the same key, and the
 * argument class must implement one of those two interfaces or the getter throws.
 */
package ru.bratanor.respect.domain.ui.trips_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.TripDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor stops instances being made, so the class serves only as a holder for the
 * companion functions.
 */
public class TripsListFragmentDirections private constructor() {
    /**
     * Being a data class, two directions holding equal tripDetailArgs compare equal and hash
     * alike.
     */
    private data class ToTripDetailFragment(
        public val tripDetailArgs: TripDetailArgs
    ) : NavDirections {
        /**
         * The NavController looks up this id in the navigation graph, so it must name an action
         * reachable from the current destination or navigation fails.
         */
        public override val actionId: Int = R.id.toTripDetailFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on every read of arguments, so editing one returned Bundle
                // does not change later reads.
                val result = Bundle()
                // The check tests the declared class TripDetailArgs, not the runtime object, so
                // the branch is fixed per type, and Parcelable wins when both interfaces are
                // implemented.
                if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
                    // The key "tripDetailArgs" must match the key the trip detail screen reads its
                    // argument from.
                    result.putParcelable("tripDetailArgs", this.tripDetailArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
                    result.putSerializable("tripDetailArgs", this.tripDetailArgs as Serializable)
                } else {
                    // The error surfaces only when arguments is read, not when the direction is
                    // created.
                    throw UnsupportedOperationException(TripDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern as ToTripDetailFragment, carrying ChatArgs under the key "chatArgs".
     */
    private data class ToChatFragment(
        public val chatArgs: ChatArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.toChatFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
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
     * Same pattern, carrying NewsDetailArgs under the key "newsDetailArgs".
     */
    private data class ToNewsDetailFragment(
        public val newsDetailArgs: NewsDetailArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.toNewsDetailFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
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
     * Same pattern, carrying OverlayBannerArgs under the key "overlayBannerArgs".
     */
    private data class ToOverlayBannerFragment(
        public val overlayBannerArgs: OverlayBannerArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.toOverlayBannerFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
                    result.putParcelable("overlayBannerArgs", this.overlayBannerArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        OverlayBannerArgs::class.java
                    )
                ) {
                    result.putSerializable("overlayBannerArgs",
                            this.overlayBannerArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each function returns the NavDirections interface rather than the private class, so callers
     * can only pass the result on to navigation.
     */
    public companion object {
        public fun toTripDetailFragment(tripDetailArgs: TripDetailArgs): NavDirections =
                ToTripDetailFragment(tripDetailArgs)

        public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
                ToNewsDetailFragment(newsDetailArgs)

        public fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
                ToOverlayBannerFragment(overlayBannerArgs)
    }
}
