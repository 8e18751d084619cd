/*
 * Builds the navigation actions that lead out of the waybills list, to waybill detail, chat or the
 * overlay banner. Each companion factory wraps its argument in a private NavDirections data class.
 * That class pairs a fixed action id from R.id with a Bundle built in its arguments getter. The
 * bundle key is the argument's name, and it has to match the key that the receiving destination
 * reads, the same way WaybillsListFragmentArgs.fromBundle reads "waybillsListArgs".
 */
package ru.bratanor.respect.domain.ui.waybills_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.WaybillDetailArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class WaybillsListFragmentDirections private constructor() {
    /**
     * Being a data class, two directions built from equal WaybillDetailArgs compare equal.
     */
    private data class ToWaybillDetailFragment(
        val waybillDetailArgs: WaybillDetailArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toWaybillDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built each time arguments is read, so a Bundle already handed
                // out does not reflect later reads.
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is
                // parceled rather than serialized.
                if (Parcelable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
                    result.putParcelable("waybillDetailArgs", this.waybillDetailArgs as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WaybillDetailArgs::class.java)) {
                    result.putSerializable("waybillDetailArgs", this.waybillDetailArgs as
                            Serializable)
                } else {
                    // The failure appears only when arguments is read, not when
                    // toWaybillDetailFragment creates the direction.
                    throw UnsupportedOperationException(WaybillDetailArgs::class.java.name +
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
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    // The key "chatArgs" is what the chat destination must read.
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
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
                    // The key "overlayBannerArgs" must match the one that the overlay banner
                    // destination reads.
                    result.putParcelable("overlayBannerArgs", this.overlayBannerArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OverlayBannerArgs::class.java)) {
                    result.putSerializable("overlayBannerArgs", this.overlayBannerArgs as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(OverlayBannerArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The factories return the NavDirections interface, which keeps the concrete classes
         * private.
         */
        fun toWaybillDetailFragment(waybillDetailArgs: WaybillDetailArgs): NavDirections =
                ToWaybillDetailFragment(waybillDetailArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections =
                ToOverlayBannerFragment(overlayBannerArgs)
    }
}
