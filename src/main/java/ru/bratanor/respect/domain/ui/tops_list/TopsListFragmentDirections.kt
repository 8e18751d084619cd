/*
 * Builds the two navigation actions that leave the tops-list screen: one to the top detail screen
 * carrying TopDetailArgs, and one to the chat screen carrying ChatArgs. Each companion method
 * wraps its argument in a private NavDirections. Its arguments getter builds a fresh Bundle under
 * a fixed key on every read, and its actionId names the navigation action to run.
 */
package ru.bratanor.respect.domain.ui.tops_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TopDetailArgs

/**
 * The private constructor leaves the companion methods as the only way to obtain these directions.
 */
class TopsListFragmentDirections private constructor() {
    companion object {
        fun toTopDetailFragment(topDetailArgs: TopDetailArgs): NavDirections =
                ToTopDetailFragment(topDetailArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
    }

    private data class ToTopDetailFragment(
            val topDetailArgs: TopDetailArgs
    ) : NavDirections {
        override val arguments: Bundle get() {
            val __result = Bundle()
            // Parcelable takes precedence over Serializable when both apply. The key
            // "topDetailArgs" is the one the receiving screen must read.
            if (Parcelable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
                __result.putParcelable("topDetailArgs", this.topDetailArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TopDetailArgs::class.java)) {
                __result.putSerializable("topDetailArgs", this.topDetailArgs as Serializable)
            } else {
                throw UnsupportedOperationException(TopDetailArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

        override val actionId: Int get() = R.id.toTopDetailFragment
    }

    private data class ToChatFragment(
            val chatArgs: ChatArgs
    ) : NavDirections {
        /**
         * Follows the same steps as ToTopDetailFragment.arguments, under the key "chatArgs". A
         * type that is neither Parcelable nor Serializable throws only when arguments is read, not
         * when the direction is created.
         */
        override val arguments: Bundle get() {
            val __result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                __result.putParcelable("chatArgs", this.chatArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                __result.putSerializable("chatArgs", this.chatArgs as Serializable)
            } else {
                throw UnsupportedOperationException(ChatArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

        override val actionId: Int get() = R.id.toChatFragment
    }
}
