/*
 * Builds the navigation actions that leave the requisites list for the chat screen, the
 * add-payout-requisites screen and the overlay banner. Callers get each action only through a
 * companion factory, which wraps the argument in a private data class implementing NavDirections.
 * That class pairs an R.id action with a getter that packs the argument into a Bundle. The getter
 * uses a Parcelable-first, then Serializable check and throws if neither applies.
 */
package ru.bratanor.respect.domain.ui.requisites_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs

/**
 * With a private constructor, the class is never instantiated, so the companion factories are the
 * only entry point.
 */
class RequisitesListFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from equal ChatArgs compare equal.
     */
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        /**
         * The action id names the navigation action to run, and the Bundle below supplies its
         * argument under "chatArgs".
         */
        override val actionId: Int = R.id.toChatFragment

        /**
         * The getter builds a new Bundle on every read, so the type check runs each time the
         * arguments are requested.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
     * This has the same shape as ToChatFragment, with the key "addNewPayoutRequisitesArgs".
     */
    private data class ToAddNewPayoutRequisitesFragment(
        val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAddNewPayoutRequisitesFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
                    result.putParcelable("addNewPayoutRequisitesArgs",
                        this.addNewPayoutRequisitesArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
                    result.putSerializable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as Serializable)
                } else {
                    // The check happens only when arguments is read, so building the direction
                    // succeeds even if the type fits neither interface.
                    throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This packs OverlayBannerArgs under "overlayBannerArgs" for R.id.toOverlayBannerFragment.
     */
    private data class ToOverlayBannerFragment(
        val overlayBannerArgs: OverlayBannerArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toOverlayBannerFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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

    companion object {
        /**
         * The factory is typed as NavDirections so callers see only the action id and the
         * arguments.
         */
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs): NavDirections = ToAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)

        fun toOverlayBannerFragment(overlayBannerArgs: OverlayBannerArgs): NavDirections = ToOverlayBannerFragment(overlayBannerArgs)
    }
}
